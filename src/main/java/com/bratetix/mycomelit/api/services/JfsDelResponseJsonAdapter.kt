/*
 * Reads and writes JfsDelResponse as a JSON object whose only required member, "ccapi", is passed
 * to the JfsDelResponseContent adapter that Moshi supplies.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JfsDelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JfsDelResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

  private val jfsDelResponseContentAdapter: JsonAdapter<JfsDelResponseContent> =
      moshi.adapter(JfsDelResponseContent::class.java, emptySet(), "ccapi")

  /**
   * 36 is the label length: 21 for the prefix, 14 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JfsDelResponse").append(')')
  }

  /**
   * {"ccapi":{...},"x":1} yields a response and ignores "x". {} throws missingProperty for ccapi,
   * and {"ccapi":null} throws unexpectedNull.
   */
  public override fun fromJson(reader: JsonReader): JfsDelResponse {
    var ccapi: JfsDelResponseContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ccapi = jfsDelResponseContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ccapi", "ccapi", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JfsDelResponse(
        ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JfsDelResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ccapi")
    jfsDelResponseContentAdapter.toJson(writer, value_.ccapi)
    writer.endObject()
  }
}
