/*
 * Reads and writes SyncAddressbookParam as a JSON object whose single key, syncRange, is handled
 * by the SyncRanges adapter taken from the Moshi instance. Other keys are skipped. A syncRange
 * that is null or absent throws instead of producing an object.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SyncAddressbookParamJsonAdapter(moshi: Moshi) : JsonAdapter<SyncAddressbookParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("syncRange")

  private val syncRangesAdapter: JsonAdapter<SyncRanges> = moshi.adapter(SyncRanges::class.java,
      emptySet(), "syncRange")

  /**
   * The nested object is parsed in place by syncRangesAdapter, so its errors come out of this
   * call.
   */
  override fun fromJson(reader: JsonReader): SyncAddressbookParam {
    var syncRange: SyncRanges? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> syncRange = syncRangesAdapter.fromJson(reader) ?: throw unexpectedNull("syncRange",
            "syncRange", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SyncAddressbookParam(
        syncRange = syncRange ?: throw missingProperty("syncRange", "syncRange", reader)
    )
  }

  /**
   * A null value throws; otherwise this writes {"syncRange": ...} through the same nested adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SyncAddressbookParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("syncRange")
    syncRangesAdapter.toJson(writer, value_.syncRange)
    writer.endObject()
  }

  /**
   * 42 is the length of "GeneratedJsonAdapter(SyncAddressbookParam)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SyncAddressbookParam").append(')') }
}
