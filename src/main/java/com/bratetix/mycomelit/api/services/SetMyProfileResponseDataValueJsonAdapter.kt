/*
 * Reads and writes SetMyProfileResponseDataValue as an object with a single required boolean key,
 * "success", using Moshi's primitive boolean adapter. Any other keys are skipped when reading.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetMyProfileResponseDataValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetMyProfileResponseDataValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SetMyProfileResponseDataValue").append(')')
  }

  override fun fromJson(reader: JsonReader): SetMyProfileResponseDataValue {
    reader.beginObject()
    var success: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with an error naming "success", instead of being
          // treated as an absent key.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetMyProfileResponseDataValue(
      success = success ?: throw Util.missingProperty("success", "success", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: SetMyProfileResponseDataValue?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.endObject()
  }
}
