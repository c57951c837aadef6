/*
 * Converts ExperimentalFeature to and from a JSON object keyed syncAddressbook, agile and vigik.
 * fromJson reads each boolean through one shared adapter and records in a bit mask which keys
 * appeared, while toJson always writes all three. The primary constructor is called only when
 * every key appeared. Otherwise a constructor that also takes the mask is looked up once by
 * reflection and kept in constructorRef, so absent keys keep their declared defaults.
 */
package com.bratetix.mycomelit.logic.environment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExperimentalFeatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExperimentalFeature>() {
  /**
   * The index of each name here is what selectName returns, so 0, 1 and 2 must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("syncAddressbook", "agile",
      "vigik")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "syncAddressbook")

  /**
   * Volatile so a constructor cached by one thread is seen by others; threads that race may each
   * look it up.
   */
  @Volatile
  private var constructorRef: Constructor<ExperimentalFeature>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ExperimentalFeature").append(')')
  }

  override fun fromJson(reader: JsonReader): ExperimentalFeature {
      var syncAddressbook: Boolean? = false
      var agile: Boolean? = false
      var vigik: Boolean? = false
      // One bit per property; a cleared bit means the value was read from JSON
      var mask = -1

      reader.beginObject()
      while (reader.hasNext()) {
          // A JSON null for any key throws, a repeated key overwrites the earlier value, and -1
          // marks an unknown key that is skipped along with its value.
          when (reader.selectName(options)) {
              0 -> {
                  syncAddressbook = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "syncAddressbook", "syncAddressbook", reader)
                  mask = mask and 0b001.inv()
              }
              1 -> {
                  agile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agile",
                      "agile", reader)
                  mask = mask and 0b010.inv()
              }
              2 -> {
                  vigik = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vigik",
                      "vigik", reader)
                  mask = mask and 0b100.inv()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // With all three bits cleared the mask is -1 shl 3. For {"agile":true} the mask is
      // ...11111101, so syncAddressbook and vigik keep their bits set and take false from the
      // defaults.
      if (mask == 0.inv().toInt() shl 3) return ExperimentalFeature(
          syncAddressbook!!, agile!!, vigik!!)

      return (constructorRef ?: ExperimentalFeature::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it
      }).newInstance(syncAddressbook, agile, vigik, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: ExperimentalFeature?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("syncAddressbook")
      booleanAdapter.toJson(writer, value_.syncAddressbook)
      writer.name("agile")
      booleanAdapter.toJson(writer, value_.agile)
      writer.name("vigik")
      booleanAdapter.toJson(writer, value_.vigik)
      writer.endObject()
  }
}
