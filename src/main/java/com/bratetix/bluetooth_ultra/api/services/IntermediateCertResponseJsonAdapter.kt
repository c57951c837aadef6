/*
 * Reads and writes IntermediateCertResponse as a JSON object with one required boolean key, match.
 * Any other key is skipped together with its value. toJson always writes exactly that one key.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntermediateCertResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IntermediateCertResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("match")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "match")

    /**
     * Capacity 46 fits "GeneratedJsonAdapter(IntermediateCertResponse)": 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("IntermediateCertResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): IntermediateCertResponse {
        var match: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for match throws here at once; a repeated key keeps its last value.
                0 -> match = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("match", "match", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If match never appeared, the error is raised only now, after endObject.
        return IntermediateCertResponse(
            match = match ?: throw Util.missingProperty("match", "match", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers writing nullable values need
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: IntermediateCertResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match")
        booleanAdapter.toJson(writer, value_.match)
        writer.endObject()
    }
}
