/*
 * Reads and writes ErrorResponse as a JSON object with the keys "error", "message" and
 * "error_code", handing each value to a Moshi adapter created once in the constructor. fromJson
 * records in a bit mask whether "error" appeared. If it did, the data class constructor is called
 * directly; otherwise the Kotlin defaults constructor is looked up by reflection, cached, and left
 * to apply false. toJson always writes all three names in a fixed order.
 */
package com.bratetix.extensions.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // For classes annotated with
 * data class ErrorResponse(
 *     @Json(name = "error") val error: Boolean = false,
 *     @Json(name = "message") val message: String?,
 *     @Json(name = "error_code") val errorCode: Int?
 * )
 * ```
 */
internal class ErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
  /**
   * The order matters: selectName returns 0, 1 or 2 for these names, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error",
      "message", "error_code")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

  /**
   * Volatile so that a constructor found by one thread is seen by others; if two threads race,
   * both just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorResponse>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var error_: Boolean? = false
    var message: String? = null
    var errorCode: Int? = null
    // Each set bit marks a defaulted parameter still unread; bit 0 is "error", and -1 starts with
    // every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error_ = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("error", "error", reader)
          // Clears bit 0, so -1 becomes 0xfffffffe, which the check after endObject reads as
          // "error" supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> errorCode = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ErrorResponse(
          error = error_!!,
          message = message,
          errorCode = errorCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ErrorResponse> = this.constructorRef ?:
          ErrorResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      // The trailing mask tells the defaults constructor which arguments to replace with their
      // defaults; the null fills the marker parameter.
      return localConstructor.newInstance(
          error_,
          message,
          errorCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    // Nullable values must go through nullSafe(), which handles null before this adapter is
    // reached.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    booleanAdapter.toJson(writer, value_.error)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.endObject()
  }
}
