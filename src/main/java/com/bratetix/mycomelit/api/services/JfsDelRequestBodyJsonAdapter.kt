/*
 * Converts JfsDelRequestBody to and from JSON with Moshi. fromJson reads fields by index and
 * records in a bit mask which defaulted owner fields appeared. If both appeared, it calls the
 * constructor directly. Otherwise it looks up the defaults constructor by reflection once, caches
 * it, and passes the mask so the absent fields get their defaults. toJson always writes all three
 * keys.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JfsDelRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<JfsDelRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ownerUuid", "ownerAuthId", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ownerUuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<JfsDelRequestBody>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("JfsDelRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): JfsDelRequestBody {
    var ownerUuid: String? = null
    var ownerAuthId: String? = null
    var name: String? = null
    reader.beginObject()
    // A bit stays set for each defaulted parameter that was absent from the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ownerUuid = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks ownerUuid as present even when its value is null, so an explicit
          // null is kept and not replaced by the default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          ownerAuthId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared, so both owner keys appeared and no defaults
    // are needed. For example, if only ownerUuid is present the mask is 0xfffffffe, and the code
    // falls through to the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST") // Will succeed.
      return JfsDelRequestBody(
        ownerUuid = ownerUuid,
        ownerAuthId = ownerAuthId,
        name = name ?: throw Util.missingProperty("name", "name", reader)
      ) as JfsDelRequestBody
    }
    // The signature is the three String parameters, then the Int mask, then the
    // default-constructor marker, matching the constructor Kotlin generates for default arguments.
    val localConstructor: Constructor<JfsDelRequestBody> = this.constructorRef ?:
        JfsDelRequestBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        ownerUuid,
        ownerAuthId,
        name ?: throw Util.missingProperty("name", "name", reader),
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JfsDelRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ownerUuid")
    nullableStringAdapter.toJson(writer, value_.ownerUuid)
    writer.name("ownerAuthId")
    nullableStringAdapter.toJson(writer, value_.ownerAuthId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
