/*
 * Reads and writes OptionalIdEmptyResponse as a JSON object that carries no fields: any incoming
 * object is accepted with all of its keys skipped, and the output is always {}.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OptionalIdEmptyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionalIdEmptyResponse>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each one goes to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
            append("OptionalIdEmptyResponse")
            append(')')
        }

    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    override fun fromJson(reader: JsonReader): OptionalIdEmptyResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result never depends on the input; {"id":5} and {} both yield a new, empty instance.
        return OptionalIdEmptyResponse()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OptionalIdEmptyResponse?,
    ) {
        // Null is rejected here; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
