/*
 * Converts between JSON and LogoutResponse, whose only field is the object under the "ccapi" key.
 * That inner object is read and written by the LogoutResponseContent adapter obtained from Moshi,
 * so this class only unwraps and rewraps it.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LogoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    private val logoutResponseContentAdapter: JsonAdapter<LogoutResponseContent> =
        moshi.adapter(LogoutResponseContent::class.java, emptySet(), "ccapi")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LogoutResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): LogoutResponse {
        var ccapi: LogoutResponseContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Other keys are skipped, a repeated ccapi key overwrites the earlier value, and an
            // explicit null throws at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ccapi = logoutResponseContentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull(
                        "ccapi", "ccapi", reader
                    )
            }
        }
        reader.endObject()
        // A document with no ccapi key fails here with a missing-property error instead of
        // producing a response.
        return LogoutResponse(
            ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        logoutResponseContentAdapter.toJson(writer, value_.ccapi)
        writer.endObject()
    }
}
