/*
 * Reads and writes the LogoutRequest envelope, whose only key "ccapi" holds the request content,
 * and hands that nested object to the LogoutRequestContent adapter from Moshi.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ccapi")

    private val logoutRequestContentAdapter: JsonAdapter<LogoutRequestContent> =
        moshi.adapter(LogoutRequestContent::class.java, emptySet(), "ccapi")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LogoutRequest {
        var ccapi: LogoutRequestContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null ccapi value throws here, while an absent key is only reported after the
                // loop by missingProperty.
                0 -> ccapi = logoutRequestContentAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("ccapi", "ccapi", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogoutRequest(
            ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    /**
     * Writes exactly one key, and a null value throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LogoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        logoutRequestContentAdapter.toJson(writer, value.ccapi)
        writer.endObject()
    }
}
