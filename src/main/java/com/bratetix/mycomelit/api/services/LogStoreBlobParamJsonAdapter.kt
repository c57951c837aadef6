/*
 * Converts LogStoreBlobParam to and from a JSON object whose single ccapi key holds a
 * LogStoreBlobParamContent, and hands that value to the adapter Moshi supplies for it. Reading
 * skips other keys and fails if ccapi is missing or null, while writing emits only ccapi.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogStoreBlobParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogStoreBlobParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    private val logStoreBlobParamContentAdapter: JsonAdapter<LogStoreBlobParamContent> =
            moshi.adapter(LogStoreBlobParamContent::class.java, emptySet(), "ccapi")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LogStoreBlobParam").append(')') }

    /**
     * A duplicate ccapi key is read each time, and the last value wins.
     */
    override fun fromJson(reader: JsonReader): LogStoreBlobParam {
        var ccapi: LogStoreBlobParamContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ccapi = logStoreBlobParamContentAdapter.fromJson(reader)
                    if (ccapi == null) {
                        throw Util.unexpectedNull("ccapi", "ccapi", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty throws when the loop ended without seeing any ccapi key.
        return LogStoreBlobParam(
            ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * allows it.
     */
    override fun toJson(writer: JsonWriter, value_: LogStoreBlobParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        logStoreBlobParamContentAdapter.toJson(writer, value_.ccapi)
        writer.endObject()
    }
}
