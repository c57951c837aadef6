/*
 * Reads and writes JfsPutRequest as an object whose single key, ccapi, holds the
 * JfsPutRequestContent; the adapter obtained from the given Moshi converts that content. Other
 * keys are skipped on reading, and ccapi must be present and non-null, or a JsonDataException
 * names it.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JfsPutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JfsPutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    private val jfsPutRequestContentAdapter: JsonAdapter<JfsPutRequestContent> =
        moshi.adapter(JfsPutRequestContent::class.java, emptySet(), "ccapi")

    /**
     * 35 is the exact length of the result: 21 characters of prefix, 13 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JfsPutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JfsPutRequest {
        var ccapi: JfsPutRequestContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated ccapi key replaces the earlier value.
                0 -> ccapi = jfsPutRequestContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ccapi", "ccapi", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JfsPutRequest(
            ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JfsPutRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        jfsPutRequestContentAdapter.toJson(writer, value_.ccapi)
        writer.endObject()
    }
}
