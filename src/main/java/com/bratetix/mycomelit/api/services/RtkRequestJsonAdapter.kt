/*
 * Converts RtkRequest to and from a JSON object whose single key "ccapi" holds the content, and
 * hands that value to the RtkRequestContent adapter from Moshi. Unknown keys are skipped while
 * reading, and the wrapper is built only after the whole object is consumed.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RtkRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RtkRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    private val rtkRequestContentAdapter: JsonAdapter<RtkRequestContent> =
            moshi.adapter(RtkRequestContent::class.java, emptySet(), "ccapi")

    /**
     * Capacity 32 is 21 prefix characters, plus 10 for the class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RtkRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RtkRequest {
        var ccapi: RtkRequestContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws unexpectedNull, while an absent key throws
                // missingProperty after endObject.
                0 -> {
                    // ccapi
                    ccapi = rtkRequestContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ccapi", "ccapi", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RtkRequest(
			ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RtkRequest?) {
        // A null value throws instead of writing JSON null; nullable callers need the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccapi")
        rtkRequestContentAdapter.toJson(writer, value.ccapi)
        writer.endObject()
    }
}
