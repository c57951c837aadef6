/*
 * Reads and writes RegisterUserResponse as a JSON object holding only the ccapi key, handing its
 * value to the adapter Moshi resolves for RegisterResponseContent. Keys other than ccapi are
 * skipped, and a missing or null ccapi makes reading fail.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    private val registerResponseContentAdapter: JsonAdapter<RegisterResponseContent> =
        moshi.adapter(RegisterResponseContent::class.java, emptySet(), "ccapi")

    override fun toJson(writer: JsonWriter, value: RegisterUserResponse?) {
        // Null input throws unless the adapter is wrapped by nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ccapi")
        registerResponseContentAdapter.toJson(writer, value.ccapi)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): com.bratetix.mycomelit.api.services.RegisterUserResponse {
        var ccapi: RegisterResponseContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated ccapi key keeps the last value; an explicit null throws
                    // unexpectedNull at once.
                    ccapi = registerResponseContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ccapi", "ccapi", reader
                    )
                }

                -1 -> {
                    // selectName leaves an unknown name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent ccapi is only detected here, after the object is closed, and throws
        // missingProperty.
        return com.bratetix.mycomelit.api.services.RegisterUserResponse(
            ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RegisterUserResponse").append(')')
    }
}
