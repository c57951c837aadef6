/*
 * Converts JfsGetResponseBody to and from JSON, mapping six keys onto nullable fields through two
 * shared adapters: one for the four strings and one for the two string-keyed maps. Reading accepts
 * keys in any order and skips unknown ones. A field stays null whether its key is absent or holds
 * JSON null, so these keys never raise a missing-property error. Writing names all six keys in a
 * fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class JfsGetResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JfsGetResponseBody>() {
    /**
     * The index of each name here fixes the branch numbers 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ownerAuthId",
        "ownerUuid",
        "name",
        "tag",
        "metadata",
        "content")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(String::class.java, emptySet(), "ownerAuthId")

    /**
     * Built from a parameterized Map<String, Any> type so Moshi supplies a map adapter with
     * untyped values; metadata and content share it.
     */
    private val nullableMapOfStringAnyAdapter:
            JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "metadata")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("JfsGetResponseBody").append(')') }

    public override fun fromJson(reader: JsonReader): JfsGetResponseBody {
        var ownerAuthId: kotlin.String? = null
        var ownerUuid: kotlin.String? = null
        var name: kotlin.String? = null
        var tag: kotlin.String? = null
        var metadata: kotlin.collections.Map<kotlin.String, kotlin.Any>? = null
        var content: kotlin.collections.Map<kotlin.String, kotlin.Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> ownerAuthId = nullableStringAdapter.fromJson(reader)
                1 -> ownerUuid = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> tag = nullableStringAdapter.fromJson(reader)
                4 -> metadata = nullableMapOfStringAnyAdapter.fromJson(reader)
                5 -> content = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JfsGetResponseBody(
            ownerAuthId = ownerAuthId,
            ownerUuid = ownerUuid,
            name = name,
            tag = tag,
            metadata = metadata,
            content = content
        )
    }

    public override fun toJson(writer: JsonWriter, value_: JfsGetResponseBody?): Unit {
        // Null input throws; use nullSafe to allow writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerAuthId")
        // Null fields are passed to the writer as null values, and the writer's null settings
        // decide whether the key is kept in the output.
        nullableStringAdapter.toJson(writer, value_.ownerAuthId)
        writer.name("ownerUuid")
        nullableStringAdapter.toJson(writer, value_.ownerUuid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("metadata")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.metadata)
        writer.name("content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
