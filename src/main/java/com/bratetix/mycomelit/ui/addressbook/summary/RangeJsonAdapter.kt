/*
 * Reads and writes a Range as a JSON object with the keys min, max, averageTimeiOS and
 * averageTimeAndroid. fromJson stores each field in a nullable local while it walks the object. It
 * builds the Range only after endObject, so key order does not matter. A JSON null for any key
 * throws unexpectedNull, and a missing key throws missingProperty. toJson writes the four keys in
 * a fixed order.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {
  /**
   * Each name's position here is the index selectName returns below: 0 for min, 1 for max, 2 for
   * averageTimeiOS and 3 for averageTimeAndroid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "averageTimeiOS",
      "averageTimeAndroid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "averageTimeiOS")

  override fun fromJson(reader: JsonReader): Range {
    var min: Int? = null
    var max: Int? = null
    var averageTimeiOS: Float? = null
    var averageTimeAndroid: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the object overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> min = intAdapter.fromJson(reader) ?: throw unexpectedNull("min", "min", reader)
        1 -> max = intAdapter.fromJson(reader) ?: throw unexpectedNull("max", "max", reader)
        2 -> averageTimeiOS = floatAdapter.fromJson(reader) ?: throw
            unexpectedNull("averageTimeiOS", "averageTimeiOS", reader)
        3 -> averageTimeAndroid = floatAdapter.fromJson(reader) ?: throw
            unexpectedNull("averageTimeAndroid", "averageTimeAndroid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read. For example,
    // {"min":1,"max":5,"averageTimeiOS":2.0} throws missingProperty for averageTimeAndroid.
    return Range(
        min = min ?: throw missingProperty("min", "min", reader),
        max = max ?: throw missingProperty("max", "max", reader),
        averageTimeiOS = averageTimeiOS ?: throw missingProperty("averageTimeiOS",
            "averageTimeiOS", reader),
        averageTimeAndroid = averageTimeAndroid ?: throw missingProperty("averageTimeAndroid",
            "averageTimeAndroid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Range?) {
    // A null Range throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, value_.min)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.name("averageTimeiOS")
    floatAdapter.toJson(writer, value_.averageTimeiOS)
    writer.name("averageTimeAndroid")
    floatAdapter.toJson(writer, value_.averageTimeAndroid)
    writer.endObject()
  }

  /**
   * 27 is the length of "GeneratedJsonAdapter(Range)", so the builder never has to grow.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Range").append(')') }
}
