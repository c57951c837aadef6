/*
 * Reads and writes the one-key wrapper {"ccapi": {...}} for JfsListResponse and hands the inner
 * object to Moshi's adapter for JfsListResponseContent. Other keys are skipped, and a missing or
 * null ccapi throws.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for JfsListResponse
 */
class JfsListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JfsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    private val jfsListResponseContentAdapter: JsonAdapter<JfsListResponseContent> =
        moshi.adapter(JfsListResponseContent::class.java, emptySet(), "ccapi")

    override fun toString(): String = "GeneratedJsonAdapter(JfsListResponse)"

    override fun fromJson(reader: JsonReader): JfsListResponse {
        var ccapi: JfsListResponseContent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null ccapi value throws at once. If the key appears twice, the last value
                // wins.
                0 -> ccapi =
                    jfsListResponseContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccapi", "ccapi", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs only after endObject, so an object without ccapi, such as {}, is fully
        // consumed before missingProperty throws.
        return JfsListResponse(
            ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JfsListResponse?,
    ) {
        // Nullable values must go through nullSafe(), because this adapter throws on null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        jfsListResponseContentAdapter.toJson(writer, value.ccapi)
        writer.endObject()
    }
}
