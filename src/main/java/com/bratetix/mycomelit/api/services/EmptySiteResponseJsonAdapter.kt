/*
 * Converts EmptySiteResponse from and to JSON. Reading requires the value to be an object, skips
 * each name and value inside it whatever its contents, and returns a new instance. Writing emits
 * an empty object and throws for null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptySiteResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmptySiteResponse>() {
    /**
     * An empty option set makes every key unknown, so all content of the object is discarded.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("EmptySiteResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): EmptySiteResponse {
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
        return EmptySiteResponse()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmptySiteResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
