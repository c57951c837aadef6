/*
 * Reads and writes JfsGetRequestBody as a JSON object. "name" must be present and non-null, while
 * "ownerAuthId" may be absent or null. Unknown members are skipped while reading, and toJson
 * always writes both names in the same order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JfsGetRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JfsGetRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "ownerAuthId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter is kept apart from stringAdapter so that a JSON null for ownerAuthId is accepted
   * instead of raising unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ownerAuthId")

  /**
   * 39 is the label length: 21 for the prefix, 17 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("JfsGetRequestBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): JfsGetRequestBody {
    var name: String? = null
    var ownerAuthId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // There is no null check here, so an explicit null and a missing member both leave
        // ownerAuthId as null.
        1 -> ownerAuthId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JfsGetRequestBody(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        ownerAuthId = ownerAuthId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JfsGetRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("ownerAuthId")
    // When the writer's serializeNulls setting is off, which is Moshi's default, a null
    // ownerAuthId drops the whole member instead of writing null.
    nullableStringAdapter.toJson(writer, value_.ownerAuthId)
    writer.endObject()
  }
}
