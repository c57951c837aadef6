/*
 * Reads and writes the outer request object, whose only known key ccapi holds
 * JfsListRequestContent; this adapter delegates that content to Moshi's adapter for it. Any other
 * keys are skipped when reading.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JfsListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JfsListRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

  private val jfsListRequestContentAdapter: JsonAdapter<JfsListRequestContent> =
      moshi.adapter(JfsListRequestContent::class.java, emptySet(), "ccapi")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JfsListRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): JfsListRequest {
    var ccapi: JfsListRequestContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If ccapi appears more than once, the last value wins. A null value throws at once.
      when (reader.selectName(options)) {
        0 -> ccapi = jfsListRequestContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccapi",
            "ccapi", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If ccapi is absent, the error is raised only after the whole object has been consumed.
    return JfsListRequest(
        ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
    )
  }

  /**
   * A null request throws instead of writing JSON null; callers needing that must wrap the adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, `value`: JfsListRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ccapi")
    jfsListRequestContentAdapter.toJson(writer, `value`.ccapi)
    writer.endObject()
  }
}
