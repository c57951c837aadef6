/*
 * Moshi adapter for the response type that has no fields. fromJson walks the object, throws away
 * every member and returns a new empty instance. toJson writes an empty object.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddElementCustomContainerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddElementCustomContainerResponse>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each key and value is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AddElementCustomContainerResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): AddElementCustomContainerResponse {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddElementCustomContainerResponse()
  }

  override fun toJson(writer: JsonWriter, value_: AddElementCustomContainerResponse?) {
    // Null is rejected rather than written as JSON null; wrapping with nullSafe allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
