/*
 * Converts SyncRanges to and from a JSON object and hands each of its two values to a SyncRange
 * adapter, which in turn reads Range values. Unknown keys are skipped and key order is free. Both
 * keys must be present and non-null, or reading throws.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ReplaceNullCheckWithElvisReturn", "HasPlatformType")
class SyncRangesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncRanges>() {
    /**
     * Index 0 maps to udir and index 1 maps to ulto in the when of fromJson.
     */
    private val options = JsonReader.Options.of("udir", "ulto")

    private val syncRangeAdapter = moshi.adapter<SyncRange>(
        SyncRange::class.java,
        emptySet(),
        "udir"
    )

    override fun toString(): String = buildString(32) {
               append("GeneratedJsonAdapter(").append("SyncRanges").append(')') }

    override fun fromJson(reader: JsonReader): SyncRanges {
        var udir: SyncRange? = null
        var ulto: SyncRange? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails at once, while an absent key fails only after endObject.
                0 -> udir = syncRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("udir",
                        "udir", reader)
                1 -> ulto = syncRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ulto",
                        "ulto", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If udir appears twice, the later value wins because each match overwrites the local.
        return SyncRanges(
                udir = udir ?: throw Util.missingProperty("udir", "udir", reader),
                ulto = ulto ?: throw Util.missingProperty("ulto", "ulto", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncRanges?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, with udir first.
        writer.beginObject()
        writer.name("udir")
        syncRangeAdapter.toJson(writer, value_.udir)
        writer.name("ulto")
        syncRangeAdapter.toJson(writer, value_.ulto)
        writer.endObject()
    }
}
