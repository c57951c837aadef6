/*
 * Reads and writes ResourceDeviceOptionalId as a JSON object with optional type and id strings.
 * fromJson walks the object's names and matches each one against options by index. It hands value
 * parsing to one shared nullable string adapter. Unknown names are skipped, so extra fields never
 * make parsing fail. toJson emits both names in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResourceDeviceOptionalIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResourceDeviceOptionalId>() {
    /**
     * Index order matters: selectName returns 0 for type and 1 for id, which matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "id",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "type",
        )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ResourceDeviceOptionalId").append(')')
    }

    override fun fromJson(reader: JsonReader): ResourceDeviceOptionalId {
        var type: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a missing key leaves its field
            // null.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResourceDeviceOptionalId(
            type = type,
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceDeviceOptionalId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(
            writer,
            value_.type,
        )
        writer.name("id")
        nullableStringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.endObject()
    }
}
