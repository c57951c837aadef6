/*
 * Converts SyncRange to and from a JSON object with Moshi. Reading walks the object's keys and
 * matches each one against a fixed option table by index. Every value goes through one shared
 * Range adapter. The SyncRange is built only after the object closes, so the order of keys in the
 * JSON does not matter. Writing emits the three keys in a fixed order through the same adapter.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ReplaceNullCheckWithElvisReturn", "HasPlatformType")
class SyncRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncRange>() {
    /**
     * The index order here (0 quick, 1 medium, 2 expensive) must match the branches of the when in
     * fromJson.
     */
    private val options = JsonReader.Options.of("quick", "medium", "expensive")

    /**
     * One Range adapter with no qualifier annotations serves all three properties.
     */
    private val rangeAdapter = moshi.adapter<Range>(
        Range::class.java,
        emptySet(),
        "quick"
    )

    override fun toString(): String = buildString(31) {
               append("GeneratedJsonAdapter(").append("SyncRange").append(')') }

    override fun fromJson(reader: JsonReader): SyncRange {
        var quick: Range? = null
        var medium: Range? = null
        var expensive: Range? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once. A key that is missing entirely is
                // only caught after the loop.
                0 -> quick = rangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quick",
                        "quick", reader)
                1 -> medium = rangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium",
                        "medium", reader)
                2 -> expensive = rangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expensive",
                        "expensive", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, its last value wins because each match overwrites the local. Any
        // property still null here throws missingProperty.
        return SyncRange(
                quick = quick ?: throw Util.missingProperty("quick", "quick", reader),
                medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
                expensive = expensive ?: throw Util.missingProperty("expensive", "expensive",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncRange?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quick")
        rangeAdapter.toJson(writer, value_.quick)
        writer.name("medium")
        rangeAdapter.toJson(writer, value_.medium)
        writer.name("expensive")
        rangeAdapter.toJson(writer, value_.expensive)
        writer.endObject()
    }
}
