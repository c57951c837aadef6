/*
 * Reads and writes ErrorContent as a JSON object with one required integer key, code. Other keys
 * are skipped with their values. toJson always writes the single code key through the shared int
 * adapter.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Capacity 34 fits "GeneratedJsonAdapter(ErrorContent)": 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ErrorContent").append(')') }

    override fun fromJson(reader: JsonReader): ErrorContent {
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for code throws here at once, before any later keys are read.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()
        // A code that never appeared throws only here, after the whole object has been consumed.
        return ErrorContent(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null; nullSafe() wraps this adapter when
     * nulls must be allowed.
     */
    override fun toJson(writer: JsonWriter, value: ErrorContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
