/*
 * Converts Filter to and from a JSON object with the keys value, regex and caseInsensitive. No
 * Filter property has a default, so fromJson needs no bitmask or reflection. It reads the keys in
 * any order, skips unknown ones, throws on a JSON null or a missing key, and calls the constructor
 * directly. toJson writes all three keys in order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Filter>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "regex",
        "caseInsensitive"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")
    /**
     * A single Boolean adapter serves both regex and caseInsensitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "regex")

    /**
     * 28 is the exact length: 21 for the prefix, 6 for Filter and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Filter").append(')') }

    override fun fromJson(reader: JsonReader): Filter {
        // The errors below report this property as value__ and its JSON key as value.
        var value_: String? = null
        var regex: Boolean? = null
        var caseInsensitive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> regex = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex", reader)
                2 -> caseInsensitive = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("caseInsensitive", "caseInsensitive", reader)
            }
        }
        reader.endObject()
        // A null left here means the key never appeared, so missingProperty is thrown; a payload
        // with only value and regex fails on caseInsensitive.
        return Filter(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
            caseInsensitive = caseInsensitive ?: throw Util.missingProperty("caseInsensitive",
                "caseInsensitive", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Filter?) {
        // Null is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("regex")
        booleanAdapter.toJson(writer, value.regex)
        writer.name("caseInsensitive")
        booleanAdapter.toJson(writer, value.caseInsensitive)
        writer.endObject()
    }
}
