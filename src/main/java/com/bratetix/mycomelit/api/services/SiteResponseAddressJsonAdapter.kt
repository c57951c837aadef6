/*
 * Converts SiteResponseAddress to and from a JSON object with Moshi. fromJson walks the object's
 * keys in any order, matches each against options by index, decodes it with the delegate adapter
 * for its type and skips unknown keys. Only after endObject does it build the result and check the
 * required fields. toJson writes all seven keys back in a fixed order through the same delegates.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SiteResponseAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SiteResponseAddress>() {
    /**
     * Positions here drive the when in fromJson, from 0 for addressLine1 to 6 for longitude, so
     * reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressLine1",
        "addressLine2", "city", "country", "zipCode", "latitude", "longitude")

    /**
     * Shared by the four non-null string fields; fromJson, not this adapter, turns a JSON null it
     * returns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "addressLine1")

    /**
     * Same String type, but fromJson stores its result as is, so a JSON null becomes a null
     * addressLine2.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "addressLine2")

    /**
     * Serves both coordinates; the boxed Double lets fromJson detect a JSON null and reject it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SiteResponseAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): SiteResponseAddress {
        // Null here means the key has not been seen yet; a repeated key just overwrites, so the
        // last value wins.
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var country: String? = null
        var zipCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("addressLine1", "addressLine1", reader)
                // An absent key and an explicit null both leave addressLine2 null, and nothing
                // distinguishes them afterwards.
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                    "city", reader)
                3 -> country = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("country", "country", reader)
                4 -> zipCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("zipCode", "zipCode", reader)
                // An explicit null such as "latitude": null fails here via unexpectedNull, while a
                // missing key fails only after the loop via missingProperty.
                5 -> latitude = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("latitude", "latitude", reader)
                6 -> longitude = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only once the whole object has been read; for {"city":"X"}
        // the first missing one in argument order, addressLine1, is reported.
        return SiteResponseAddress(
            addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1",
                "addressLine1", reader),
            addressLine2 = addressLine2,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    /**
     * Refuses a null value, so a caller that needs null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SiteResponseAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        // addressLine2 is passed to the writer even when null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
