/*
 * Decodes any JSON object into a new ChannelEmptyResponse by skipping all of its contents. It
 * encodes any instance as the empty object {}, so the class can stand as the body type for
 * responses whose fields are not used.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChannelEmptyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelEmptyResponse>() {
    /**
     * With no names listed, selectName returns -1 for every key, which sends each one to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ChannelEmptyResponse").append(')') }

    override fun fromJson(reader: JsonReader): ChannelEmptyResponse {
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
        return ChannelEmptyResponse()
    }

    /**
     * A null value throws instead of writing JSON null; nullSafe() is needed for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: ChannelEmptyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
