/*
 * Converts EndUserCertificatesInfo to and from a JSON object with one required key, and hands the
 * map itself to a Moshi map adapter. fromJson walks the object's names, keeps the last
 * endUserCertificates value it sees and skips every other name. It builds the result only after
 * endObject.
 */
package com.bratetix.mycomelit.logic.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EndUserCertificatesInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndUserCertificatesInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("endUserCertificates")

  /**
   * Looked up once for each adapter instance and reused by both fromJson and toJson.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "endUserCertificates")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EndUserCertificatesInfo").append(')') }

  override fun fromJson(reader: JsonReader): EndUserCertificatesInfo {
    var endUserCertificates: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, and a missing key fails below; a repeated key
        // overwrites the earlier map.
        0 -> endUserCertificates = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endUserCertificates", "endUserCertificates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EndUserCertificatesInfo(
        endUserCertificates = endUserCertificates ?: throw
            Util.missingProperty("endUserCertificates", "endUserCertificates", reader)
    )
  }

  /**
   * A null top-level value is rejected; callers that need null output wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: EndUserCertificatesInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endUserCertificates")
    mapOfStringStringAdapter.toJson(writer, value_.endUserCertificates)
    writer.endObject()
  }
}
