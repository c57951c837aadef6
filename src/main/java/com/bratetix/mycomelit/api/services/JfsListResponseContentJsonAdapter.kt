/*
 * Reads and writes JfsListResponseContent as a JSON object with five keys, passing each value to a
 * per-type adapter fetched from Moshi at construction. fromJson fills five nullable locals in
 * whatever order the keys arrive and skips unknown keys. It builds the data class only after
 * endObject, so a missing key fails after the whole object has been consumed. toJson writes the
 * keys in the fixed order endpoint, login, error, body, version.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JfsListResponseContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JfsListResponseContent>() {
  /**
   * A name's position in this list is the index selectName returns, so branches 0 to 4 in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("endpoint", "login", "error", "body", "version")

  private val endpointContentAdapter: JsonAdapter<EndpointContent> =
      moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

  private val loginContentAdapter: JsonAdapter<LoginContent> =
      moshi.adapter(LoginContent::class.java, emptySet(), "login")

  private val errorContentAdapter: JsonAdapter<ErrorContent> =
      moshi.adapter(ErrorContent::class.java, emptySet(), "error")

  private val jfsListResponseBodyAdapter: JsonAdapter<JfsListResponseBody> =
      moshi.adapter(JfsListResponseBody::class.java, emptySet(), "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JfsListResponseContent").append(')') }

  override fun fromJson(reader: JsonReader): JfsListResponseContent {
    var endpoint: EndpointContent? = null
    var login: LoginContent? = null
    var error: ErrorContent? = null
    var body: JfsListResponseBody? = null
    var version: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys reach -1, where skipName and skipValue drop both the key and its whole value,
      // including nested objects, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> endpoint = endpointContentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endpoint", "endpoint", reader)
        1 -> login = loginContentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("login", "login", reader)
        2 -> error = errorContentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("error", "error", reader)
        // An explicit JSON null for any key throws unexpectedNull at once, which is a different
        // error from the missing-key check that runs after endObject.
        3 -> body = jfsListResponseBodyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("body", "body", reader)
        4 -> version = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("version", "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order. For example, input holding only endpoint and login
    // throws missingProperty for error, the first missing key in that order.
    return JfsListResponseContent(
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        login = login ?: throw Util.missingProperty("login", "login", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JfsListResponseContent?) {
    // Null is rejected here, so callers who want null written out must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endpoint")
    endpointContentAdapter.toJson(writer, value_.endpoint)
    writer.name("login")
    loginContentAdapter.toJson(writer, value_.login)
    writer.name("error")
    errorContentAdapter.toJson(writer, value_.error)
    writer.name("body")
    jfsListResponseBodyAdapter.toJson(writer, value_.body)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
