/*
 * Converts UserEnvironment to and from a JSON object with four optional string keys. fromJson
 * reads each key through one nullable String adapter, clears one mask bit per key seen, and skips
 * unknown keys. toJson always writes all four names. If every key appeared, the primary
 * constructor is used directly. Otherwise the reflected constructor cached in constructorRef
 * receives the mask, so properties that were not seen get their declared defaults.
 */
package com.bratetix.mycomelit.logic.environment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserEnvironmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserEnvironment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comelit", "myComelitWeb",
      "myComelitApi", "mySite")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comelit")

  /**
   * Looked up the first time the default path is taken and reused after that; volatile makes the
   * cached value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserEnvironment>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserEnvironment").append(')')
  }

  override fun fromJson(reader: JsonReader): UserEnvironment {
      var comelit: String? = null
      var myComelitWeb: String? = null
      var myComelitApi: String? = null
      var mySite: String? = null
      // One bit per property; a cleared bit means the value was read from JSON
      var mask = -1

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // An explicit JSON null is stored and still clears the bit, so that key counts
                  // as present.
                  comelit = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0b0001.inv()
              }
              1 -> {
                  myComelitWeb = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0b0010.inv()
              }
              2 -> {
                  myComelitApi = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0b0100.inv()
              }
              3 -> {
                  mySite = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0b1000.inv()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // -1 shl 4 means bits 0 to 3 were all cleared. For {"mySite":"x"} the mask is ...11110111,
      // so the other three properties fall back to their null defaults.
      if (mask == 0.inv().toInt() shl 4) return UserEnvironment(comelit, myComelitWeb,
          myComelitApi, mySite)

      return (constructorRef ?: UserEnvironment::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
      }).newInstance(comelit, myComelitWeb, myComelitApi, mySite, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: UserEnvironment?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("comelit")
      nullableStringAdapter.toJson(writer, value_.comelit)
      writer.name("myComelitWeb")
      nullableStringAdapter.toJson(writer, value_.myComelitWeb)
      writer.name("myComelitApi")
      nullableStringAdapter.toJson(writer, value_.myComelitApi)
      writer.name("mySite")
      nullableStringAdapter.toJson(writer, value_.mySite)
      writer.endObject()
  }
}
