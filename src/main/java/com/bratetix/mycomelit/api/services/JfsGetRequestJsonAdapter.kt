/*
 * Reads and writes JfsGetRequest as a JSON object whose single key ccapi holds the request
 * content, passing that value to the JfsGetRequestContent adapter taken from Moshi. Reading
 * ignores any other keys and requires ccapi to be present and non-null. Writing emits exactly that
 * one key.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JfsGetRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JfsGetRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    private val jfsGetRequestContentAdapter: JsonAdapter<JfsGetRequestContent> =
        moshi.adapter(JfsGetRequestContent::class.java, emptySet(), "ccapi")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("JfsGetRequest").append(')') }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    public override fun fromJson(reader: JsonReader): JfsGetRequest {
        var ccapi: JfsGetRequestContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null ccapi value throws right away, while a missing key is detected only after
                // the whole object has been read.
                0 -> ccapi = jfsGetRequestContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ccapi", "ccapi", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the input do
                    // no harm.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JfsGetRequest(
            ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: JfsGetRequest?): Unit {
        // Null input throws; wrap the adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        jfsGetRequestContentAdapter.toJson(writer, value_.ccapi)
        writer.endObject()
    }
}
