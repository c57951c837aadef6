/*
 * Converts RtkBodyContent to and from a JSON object that holds a single "userAgent" key, and hands
 * the nested value to Moshi's ClientContent adapter. When reading, it matches names against a
 * prebuilt options table and skips unknown keys. Reading fails if userAgent is absent or null, and
 * writing always emits the key.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RtkBodyContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RtkBodyContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "userAgent")

    private val clientContentAdapter: JsonAdapter<ClientContent> =
            moshi.adapter<ClientContent>(ClientContent::class.java, emptySet(),
            "userAgent")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("RtkBodyContent").append(')') }

    public override fun fromJson(reader: JsonReader): RtkBodyContent {
        var userAgent: ClientContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options (0 for "userAgent") or -1 for any other
            // name; that name and its value are skipped so extra fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> userAgent = clientContentAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userAgent", "userAgent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no userAgent key, userAgent is still null here and a missing-property
        // error is raised.
        return RtkBodyContent(
            userAgent = userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RtkBodyContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userAgent")
        clientContentAdapter.toJson(writer, value_.userAgent)
        writer.endObject()
    }
}
