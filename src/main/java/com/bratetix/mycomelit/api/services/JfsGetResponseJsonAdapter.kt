/*
 * Wraps JfsGetResponseContent under a single ccapi key and reads and writes the outer object of a
 * JFS get response. The inner object goes to the content adapter obtained from Moshi, so that
 * adapter's required-field rules apply to it.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JfsGetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JfsGetResponse>() {
  /**
   * ccapi is index 0, and any other key gets -1 and is skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

  private val jfsGetResponseContentAdapter: JsonAdapter<JfsGetResponseContent> =
      moshi.adapter(JfsGetResponseContent::class.java, emptySet(), "ccapi")

  /**
   * 36 is the exact length: 21 for the prefix, 14 for JfsGetResponse and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JfsGetResponse").append(')') }

  /**
   * An object without ccapi, or with ccapi set to null, throws instead of returning a response.
   */
  public override fun fromJson(reader: JsonReader): JfsGetResponse {
    var ccapi: JfsGetResponseContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ccapi = jfsGetResponseContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ccapi", "ccapi", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JfsGetResponse(
        ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JfsGetResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ccapi")
    jfsGetResponseContentAdapter.toJson(writer, value_.ccapi)
    writer.endObject()
  }
}
