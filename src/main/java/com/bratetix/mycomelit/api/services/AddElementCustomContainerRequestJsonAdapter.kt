/*
 * Converts AddElementCustomContainerRequest to and from JSON with Moshi. fromJson matches each key
 * to an index in options and records in a bit mask whether elementUuid appeared. It then calls the
 * primary constructor, or a cached synthetic constructor that applies the declared default. toJson
 * writes the five fields in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddElementCustomContainerRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddElementCustomContainerRequest>() {
  /**
   * The order of names fixes the indices that selectName returns, so cases 0 to 4 in fromJson must
   * follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elementUuid",
      "id32", "type", "label", "siteAuthenticationId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "elementUuid")

  /**
   * The four required fields share this adapter; fromJson turns a JSON null read here into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id32")

  @Volatile
  private var constructorRef: Constructor<AddElementCustomContainerRequest>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AddElementCustomContainerRequest").append(')') }

  override fun fromJson(reader: JsonReader): AddElementCustomContainerRequest {
    var elementUuid: String? = null
    var id32: String? = null
    var type: String? = null
    var label: String? = null
    var siteAuthenticationId: String? = null

    // Bit 0 stands for elementUuid, and a set bit means the default is used. Reading the key
    // clears it, so -1 becomes 0xfffffffe (-2).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          elementUuid = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> id32 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id32", "id32",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        4 -> siteAuthenticationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("siteAuthenticationId", "siteAuthenticationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value -2 means every parameter that has a default was supplied, so no reflection is
    // needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return AddElementCustomContainerRequest(
          elementUuid = elementUuid,
          id32 = id32 ?: throw Util.missingProperty("id32", "id32", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          label = label ?: throw Util.missingProperty("label", "label", reader),
          siteAuthenticationId = siteAuthenticationId ?: throw
              Util.missingProperty("siteAuthenticationId", "siteAuthenticationId", reader)
      )
    } else {
      // The synthetic constructor takes the five values, the mask and a marker. Set bits in the
      // mask choose which parameters get their defaults.
      val localConstructor: Constructor<AddElementCustomContainerRequest> =
          this.constructorRef ?:
          AddElementCustomContainerRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // With bit 0 still set, the null passed for elementUuid is replaced by the declared default.
      // Missing required fields still throw missingProperty.
      return localConstructor.newInstance(
          elementUuid,
          id32 ?: throw Util.missingProperty("id32", "id32", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          label ?: throw Util.missingProperty("label", "label", reader),
          siteAuthenticationId ?: throw Util.missingProperty("siteAuthenticationId",
              "siteAuthenticationId", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value is rejected instead of written; wrap the adapter with nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: AddElementCustomContainerRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elementUuid")
    nullableStringAdapter.toJson(writer, value_.elementUuid)
    writer.name("id32")
    stringAdapter.toJson(writer, value_.id32)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("siteAuthenticationId")
    stringAdapter.toJson(writer, value_.siteAuthenticationId)
    writer.endObject()
  }
}
