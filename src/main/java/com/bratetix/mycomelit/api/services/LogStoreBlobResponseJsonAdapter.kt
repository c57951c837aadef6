/*
 * Converts LogStoreBlobResponse to and from a JSON object whose only recognized key is ccapi. The
 * nested object goes to whatever adapter Moshi provides for LogStoreBlobResponseContent. Reading
 * skips any other key and throws if ccapi is null or missing. The response is then built directly,
 * since its one field has no default, and writing emits just the ccapi key.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LogStoreBlobResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogStoreBlobResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

  private val logStoreBlobResponseContentAdapter: JsonAdapter<LogStoreBlobResponseContent> =
      moshi.adapter(LogStoreBlobResponseContent::class.java, emptySet(), "ccapi")

  override fun toString(): String = "GeneratedJsonAdapter(LogStoreBlobResponse)"

  override fun fromJson(reader: JsonReader): LogStoreBlobResponse {
    var ccapi: LogStoreBlobResponseContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If ccapi appears twice, the later value replaces the earlier one.
        0 -> ccapi = logStoreBlobResponseContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccapi",
            "ccapi", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogStoreBlobResponse(
      ccapi = ccapi ?: throw Util.missingProperty("ccapi", "ccapi", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogStoreBlobResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ccapi")
    logStoreBlobResponseContentAdapter.toJson(writer, value_.ccapi)
    writer.endObject()
  }
}
