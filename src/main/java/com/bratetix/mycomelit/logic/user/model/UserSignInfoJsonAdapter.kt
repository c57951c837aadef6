/*
 * Converts UserSignInfo to and from a JSON object with the required string keys private, public
 * and csr, all read and written by one Moshi String adapter. fromJson fills nullable locals in
 * whatever order the keys arrive and skips unknown keys. It builds the object after endObject.
 * toJson writes the keys in a fixed order.
 */
package com.bratetix.mycomelit.logic.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSignInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserSignInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("private", "public", "csr")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "private")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserSignInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserSignInfo {
    // Errors below report these locals as private_ and public_, paired with the JSON names private
    // and public.
    var private_: String? = null
    var public_: String? = null
    var csr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the order given to options; -1 means a key outside those three.
      when (reader.selectName(options)) {
        0 -> private_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("private_",
            "private", reader)
        1 -> public_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("public_",
            "public", reader)
        2 -> csr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("csr", "csr", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserSignInfo(
        `private` = private_ ?: throw Util.missingProperty("private_", "private", reader),
        `public` = public_ ?: throw Util.missingProperty("public_", "public", reader),
        csr = csr ?: throw Util.missingProperty("csr", "csr", reader)
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe to allow writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: UserSignInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("private")
    stringAdapter.toJson(writer, value_.private)
    writer.name("public")
    stringAdapter.toJson(writer, value_.public)
    writer.name("csr")
    stringAdapter.toJson(writer, value_.csr)
    writer.endObject()
  }
}
