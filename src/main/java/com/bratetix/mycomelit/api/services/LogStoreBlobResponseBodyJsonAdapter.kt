/*
 * Converts LogStoreBlobResponseBody to and from a JSON object with the keys unavailable, id and
 * error. Unlike the param adapters, it has no required keys: every field starts null, stays null
 * when its key is absent or JSON null, and the object is always built at the end. Writing names
 * all three keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogStoreBlobResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogStoreBlobResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unavailable", "id", "error")

    /**
     * javaObjectType requests the boxed Boolean, so the adapter can return null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unavailable")

    /**
     * Shared by id and error, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LogStoreBlobResponseBody").append(')') }

    override fun fromJson(reader: JsonReader): LogStoreBlobResponseBody {
        var unavailable: Boolean? = null
        var id: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in a reply do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogStoreBlobResponseBody(
            unavailable = unavailable,
            id = id,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogStoreBlobResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the writer as null; whether their names appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("unavailable")
        nullableBooleanAdapter.toJson(writer, value_.unavailable)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
