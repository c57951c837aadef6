/*
 * Reads and writes SetMyProfileRequestDataValue as a JSON object with a required "value" string
 * and an optional "unset" boolean. One mask bit records whether "unset" appeared: if so the
 * constructor is called directly, otherwise a cached reflective call to the defaults constructor
 * lets the class supply its own default. Writing always emits both keys.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetMyProfileRequestDataValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetMyProfileRequestDataValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "unset")

  @Volatile
  private var constructorRef: Constructor<SetMyProfileRequestDataValue>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SetMyProfileRequestDataValue").append(')') }

  override fun fromJson(reader: JsonReader): SetMyProfileRequestDataValue {
    // Starts non-null so the direct path can use unset!!; when the key is absent this false is
    // passed reflectively but ignored, since mask bit 1 stays set.
    var unset: Boolean? = false
    // Only bit 1 matters: value has no default, so bit 0 stays set and is never consulted.
    var mask0 = -1
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        1 -> {
          unset = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unset",
                "unset", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when "unset" was read, since -1 with bit 1 cleared is 0xfffffffd. Presence of
    // value is checked separately on both paths, and its absence throws from missingProperty.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SetMyProfileRequestDataValue(
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        unset = unset!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-mask and
      // DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            SetMyProfileRequestDataValue::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }

      // Example: {"value":"x"} leaves mask0 at -1, bit 1 set, so unset takes its declared default.
      return localConstructor.newInstance(
          value ?: throw Util.missingProperty("value__", "value", reader),
          unset,
          mask0,
          null) // DefaultConstructorMarker
    }
  }

  override fun toJson(writer: JsonWriter, value_: SetMyProfileRequestDataValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("unset")
    booleanAdapter.toJson(writer, value_.unset)
    writer.endObject()
  }
}
