/*
 * Reads and writes JfsPutResponse as a JSON object whose only recognised key, ccapi, holds a
 * JfsPutResponseContent. The nested object is handed whole to the content adapter, which checks
 * its own fields. This adapter only enforces that ccapi itself is present and not null.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class JfsPutResponseJsonAdapter(moshi: Moshi):
    com.squareup.moshi.JsonAdapter<JfsPutResponse>() {

    /**
     * With only one name, the only selectName results are 0 and -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ccapi")

    /**
     * The nested adapter consumes the entire ccapi object, so its own required-field errors
     * surface through this fromJson.
     */
    private val jfsPutResponseContentAdapter:
        com.squareup.moshi.JsonAdapter<JfsPutResponseContent> =
            moshi.adapter(
                JfsPutResponseContent::class.java,
                emptySet(),
                "ccapi"
            )

    /**
     * Capacity 36 fits "GeneratedJsonAdapter(JfsPutResponse)": 21 + 14 + 1 characters.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("JfsPutResponse")
            append(')')
        }

    /**
     * ccapi is required. A JSON null for it throws immediately, while an absent key throws after
     * endObject. Any other key is skipped.
     */
    override fun fromJson(reader: JsonReader): JfsPutResponse {
        var ccapi: JfsPutResponseContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated ccapi key is parsed again, and the last value wins.
                0 -> ccapi = jfsPutResponseContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ccapi", "ccapi", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JfsPutResponse(
            ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null. The output is always one object
     * with a single ccapi key, whose contents are written by the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: JfsPutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        jfsPutResponseContentAdapter.toJson(writer, value_.ccapi)
        writer.endObject()
    }
}
