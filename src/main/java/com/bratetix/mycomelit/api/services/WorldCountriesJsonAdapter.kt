/*
 * Reads and writes WorldCountries as a JSON object with the keys id, code, country_name and
 * phonecode. fromJson collects each known key into a nullable local and skips unknown keys. It
 * throws as soon as a key holds JSON null, and after the object closes it throws if any of the
 * four keys never appeared. toJson writes all four keys in a fixed order and refuses a null
 * object.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorldCountriesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorldCountries>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and must stay in step with the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "country_name",
            "phonecode")

    /**
     * Shared by id and phoneCode, while stringAdapter below is shared by content and countryName.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WorldCountries").append(')')
    }

    /**
     * The locals start as null to mean "key not seen yet"; a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): WorldCountries {
        var id: Int? = null
        var content: String? = null
        var countryName: String? = null
        var phoneCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here, while the key is still being read. A key that
                    // never appears is caught separately after endObject.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "code", reader)
                }
                2 -> {
                    countryName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("countryName", "country_name", reader)
                }
                3 -> {
                    phoneCode = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phoneCode", "phonecode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null means its key never appeared. For example, an object holding only
        // id and code reaches countryName and throws missingProperty naming countryName and
        // country_name.
        return WorldCountries(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            content = content ?: throw Util.missingProperty("content", "code", reader),
            countryName = countryName ?: throw Util.missingProperty("countryName", "country_name",
                    reader),
            phoneCode = phoneCode ?: throw Util.missingProperty("phoneCode", "phonecode", reader)
        )
    }

    /**
     * Unlike UserProfileJsonAdapter, every value written here is non-null, so the output always
     * has four non-null members.
     */
    override fun toJson(writer: JsonWriter, value_: WorldCountries?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.content)
        writer.name("country_name")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("phonecode")
        intAdapter.toJson(writer, value_.phoneCode)
        writer.endObject()
    }
}
