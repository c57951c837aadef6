/*
 * Reads and writes JfsPutRequestBody as a JSON object with the keys name, tag, metadata and
 * content. fromJson collects each known key into a local and skips unknown keys. It builds the
 * body only after the closing brace, so keys may come in any order. name, tag and content are
 * required and non-null, while metadata may be absent or null. toJson writes all four keys in a
 * fixed order.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JfsPutRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JfsPutRequestBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "tag", "metadata", "content")

    /**
     * Shared by name and tag; the last argument only labels the field in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Same Map<String, String> type as the content adapter, kept as its own field because only
     * metadata may be null.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "metadata",
        )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "content",
        )

    override fun toString(): String = "GeneratedJsonAdapter(JfsPutRequestBody)"

    override fun fromJson(reader: JsonReader): JfsPutRequestBody {
        var name: String? = null
        var tag: String? = null
        var metadata: Map<String, String>? = null
        var content: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 name, 1 tag, 2 metadata, 3
            // content) or -1 for any other key.
            when (reader.selectName(options)) {
                // An explicit null fails here at once with a JsonDataException; a key that never
                // appears fails later, when the body is built.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                // No null check here, so an explicit null and a missing key both leave metadata
                // null.
                2 -> metadata = nullableMapOfStringStringAdapter.fromJson(reader)
                3 -> content =
                    mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key given twice keeps its last value, since each match overwrites the local.
        return JfsPutRequestBody(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            metadata = metadata,
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JfsPutRequestBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("name")
            stringAdapter.toJson(this, value.name)
            name("tag")
            stringAdapter.toJson(this, value.tag)
            name("metadata")
            nullableMapOfStringStringAdapter.toJson(this, value.metadata)
            name("content")
            mapOfStringStringAdapter.toJson(this, value.content)
            endObject()
        }
    }
}
