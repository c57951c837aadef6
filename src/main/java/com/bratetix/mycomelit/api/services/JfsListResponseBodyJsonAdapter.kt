/*
 * Converts JfsListResponseBody to and from a JSON object with the keys totalWithoutFilters and
 * entries. fromJson walks the object once, matches each key to an index through options, and hands
 * the value to the int adapter or the list adapter. toJson writes both keys in a fixed order. Both
 * field adapters are fetched from the Moshi instance once, at construction, and reused for every
 * call.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JfsListResponseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JfsListResponseBody>() {
  /**
   * The order of these names sets the indexes that selectName returns, so 0 must stay
   * totalWithoutFilters and 1 must stay entries to match the when branches in fromJson; any other
   * key gives -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("totalWithoutFilters", "entries")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalWithoutFilters")

  private val listOfJfsListResponseEntryAdapter:
      JsonAdapter<List<JfsListResponseEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      JfsListResponseEntry::class.java), emptySet(), "entries")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("JfsListResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): JfsListResponseBody {
    var totalWithoutFilters: Int? = null
    var entries: List<JfsListResponseEntry>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalWithoutFilters = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalWithoutFilters", "totalWithoutFilters", reader)
        1 -> entries = listOfJfsListResponseEntryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entries", "entries", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins because the local is overwritten. A key that
    // never appeared leaves its local null, which missingProperty turns into an exception, so both
    // keys are required.
    return JfsListResponseBody(
        totalWithoutFilters = totalWithoutFilters ?:
            throw Util.missingProperty("totalWithoutFilters", "totalWithoutFilters", reader),
        entries = entries ?: throw Util.missingProperty("entries", "entries", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JfsListResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalWithoutFilters")
    intAdapter.toJson(writer, value_.totalWithoutFilters)
    writer.name("entries")
    listOfJfsListResponseEntryAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }
}
