/*
 * Converts a JfsListRequestBody to and from JSON, with one Filter adapter shared by the name and
 * tag keys. Unlike the response adapters, fromJson requires neither key: a key that is absent, or
 * whose value the filter adapter returns as null, leaves its field null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JfsListRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JfsListRequestBody>() {
  /**
   * name maps to 0 and tag to 1 in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "tag")

  private val nullableFilterAdapter: JsonAdapter<Filter?> = moshi.adapter(Filter::class.java,
      emptySet(), "name")

  /**
   * 40 is the exact length: 21 for the prefix, 18 for JfsListRequestBody and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JfsListRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): JfsListRequestBody {
    var name: Filter? = null
    var tag: Filter? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableFilterAdapter.fromJson(reader)
        1 -> tag = nullableFilterAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JfsListRequestBody(
        name = name,
        tag = tag
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JfsListRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // Both keys are written every time, even when the field is null, and the filter adapter
    // decides how a null Filter is written.
    nullableFilterAdapter.toJson(writer, value_.name)
    writer.name("tag")
    nullableFilterAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
