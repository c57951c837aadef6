/*
 * Reads and writes ConfigurationLanguage objects with Moshi, using the snake_case JSON keys rather
 * than the Kotlin property names. fromJson walks the object once, collecting an Int id and six
 * strings in nullable locals, and constructs the value after the closing brace. toJson writes the
 * keys back in the same order. Two adapters are fetched once at construction: one for the id and
 * one shared by every string field. Any null or missing field, or a null argument to toJson,
 * throws.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigurationLanguageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationLanguage>() {
    /**
     * These are JSON keys, not property names, so selectName matches language_name, not
     * languageName. Their indices 0 to 6 must stay aligned with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "code", "label", "language_name", "country_name", "created_at", "updated_at")

    /**
     * Only id goes through this adapter, so it is read and written as a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * 43 is the exact length: 21 characters of prefix with bracket, 21 for the type name and 1
     * closing bracket.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ConfigurationLanguage").append(')')
        }

    override fun fromJson(reader: JsonReader): ConfigurationLanguage {
        var id: Int? = null
        var code: String? = null
        var label: String? = null
        var languageName: String? = null
        var countryName: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }
                3 -> {
                    // The error receives the property name first and the JSON key second. A null
                    // language_name therefore reports both languageName and language_name.
                    languageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageName", "language_name", reader)
                }
                4 -> {
                    countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName", "country_name", reader)
                }
                5 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                6 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the reader would be left at a value when
                    // the loop expects the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order after the object is fully read, so an object lacking
        // both code and label reports code.
        return ConfigurationLanguage(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                languageName = languageName ?: throw Util.missingProperty("languageName",
                        "language_name", reader),
                countryName = countryName ?: throw Util.missingProperty("countryName",
                        "country_name", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                        reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at",
                        reader)
        )
    }

    /**
     * A null argument throws. Callers that need to write null must wrap this adapter as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigurationLanguage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in snake_case to match what fromJson expects, so the output can be read
        // back by this adapter.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("language_name")
        stringAdapter.toJson(writer, value_.languageName)
        writer.name("country_name")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
