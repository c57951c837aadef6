/*
 * Converts RtkResponse to and from a JSON object whose only recognised key, ccapi, holds an
 * RtkResponseContent that is read and written by the Moshi adapter for that type. Other keys are
 * skipped on reading, and both a null and an absent ccapi raise an error.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RtkResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<RtkResponse>() {
    override fun fromJson(reader: JsonReader): RtkResponse {
        var ccapi: RtkResponseContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately; if ccapi appears twice, the later value
                // wins.
                0 -> ccapi = rtkResponseContentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("ccapi", "ccapi", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no ccapi key, such as {}, fails here with missingProperty.
        return RtkResponse(
            ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RtkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        rtkResponseContentAdapter.toJson(writer, value_.ccapi)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("RtkResponse").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    private val rtkResponseContentAdapter: JsonAdapter<RtkResponseContent> = moshi.adapter(RtkResponseContent::class.java,
        emptySet(), "ccapi")
}
