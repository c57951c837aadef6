/*
 * Converts between JSON objects and JfsListResponseEntry values for Moshi. The constructor asks
 * the given Moshi instance for one delegate adapter per field type, and both directions pass each
 * field through those delegates. fromJson matches keys against a fixed option list and gathers
 * values in nullable locals. Only after the whole object is consumed does it check that isOwner,
 * name, tag and permissions were present. toJson writes all seven keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for JfsListResponseEntry
 */
class JfsListResponseEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JfsListResponseEntry>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns a key's
     * position in this list; for example "isOwner" is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ownerAuthId", "ownerUuid", "isOwner", "name", "tag", "metadata", "permissions")

    /**
     * ownerAuthId and ownerUuid share this adapter, and a JSON null from it is kept as null for
     * both.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ownerAuthId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isOwner")

    /**
     * This is the same String type as above, but fromJson turns a JSON null from it into an
     * exception for name and tag.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "metadata",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "permissions",
        )

    override fun toString(): String = "GeneratedJsonAdapter(JfsListResponseEntry)"

    override fun fromJson(reader: JsonReader): JfsListResponseEntry {
        var ownerAuthId: String? = null
        var ownerUuid: String? = null
        var isOwner: Boolean? = null
        var name: String? = null
        var tag: String? = null
        var metadata: Map<String, Any>? = null
        var permissions: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ownerAuthId = nullableStringAdapter.fromJson(reader)
                1 -> ownerUuid = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null throws here, while an absent key is caught only after
                // endObject. A repeated key overwrites the earlier value.
                2 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner", "isOwner", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                5 -> metadata = nullableMapOfStringAnyAdapter.fromJson(reader)
                6 -> permissions =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "permissions",
                        "permissions",
                        reader,
                    )
                -1 -> {
                    // Keys not in options, such as "extra" in {"extra":1}, are skipped together
                    // with their value, so unknown keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"name":"a","tag":"b","permissions":[]} has no isOwner, so missingProperty
        // is thrown here. ownerAuthId, ownerUuid and metadata may stay null.
        return JfsListResponseEntry(
            ownerAuthId = ownerAuthId,
            ownerUuid = ownerUuid,
            isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            metadata = metadata,
            permissions = permissions ?: throw Util.missingProperty("permissions", "permissions", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JfsListResponseEntry?,
    ) {
        // Null entries need a nullSafe() wrapper, because this adapter rejects them outright.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerAuthId")
        nullableStringAdapter.toJson(writer, value.ownerAuthId)
        writer.name("ownerUuid")
        nullableStringAdapter.toJson(writer, value.ownerUuid)
        writer.name("isOwner")
        booleanAdapter.toJson(writer, value.isOwner)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("metadata")
        // metadata is handed on even when null, so the writer's own null handling decides what
        // appears in the output.
        nullableMapOfStringAnyAdapter.toJson(writer, value.metadata)
        writer.name("permissions")
        listOfStringAdapter.toJson(writer, value.permissions)
        writer.endObject()
    }
}
