/*
 * Reads and writes JfsDelRequest as a JSON object whose only recognised key is ccapi, passing its
 * value to the JfsDelRequestContent adapter taken from Moshi. Other keys are skipped on read. The
 * ccapi key is required: if it is absent, missingProperty is thrown, and if it holds an explicit
 * null, unexpectedNull is thrown.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class JfsDelRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JfsDelRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

  private val jfsDelRequestContentAdapter: JsonAdapter<JfsDelRequestContent> =
      moshi.adapter<JfsDelRequestContent>(JfsDelRequestContent::class.java, emptySet(), "ccapi")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JfsDelRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): JfsDelRequest {
    var ccapi: JfsDelRequestContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated ccapi key overwrites the earlier value, so the last one wins.
          ccapi = jfsDelRequestContentAdapter.fromJson(reader) ?: throw unexpectedNull("ccapi",
              "ccapi", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JfsDelRequest(
      ccapi = ccapi ?: throw missingProperty("ccapi", "ccapi", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JfsDelRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ccapi")
    // Output always holds exactly the one ccapi key wrapping the nested content object.
    jfsDelRequestContentAdapter.toJson(writer, value_.ccapi)

    writer.endObject()
  }
}
