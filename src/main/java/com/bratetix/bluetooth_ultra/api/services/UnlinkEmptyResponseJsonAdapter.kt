/*
 * Converts UnlinkEmptyResponse as a JSON object with no fields. Reading skips whatever members the
 * object has and returns a new instance, while writing emits {}.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnlinkEmptyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnlinkEmptyResponse>() {
    /**
     * With no names to match, selectName returns -1 for every member, and each member is skipped
     * along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("UnlinkEmptyResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): UnlinkEmptyResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnlinkEmptyResponse()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnlinkEmptyResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
