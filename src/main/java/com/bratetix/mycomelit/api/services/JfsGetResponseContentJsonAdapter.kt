/*
 * Converts the content object of a JFS get response to and from JfsGetResponseContent, using one
 * Moshi adapter per field that is fetched once when this adapter is built. fromJson reads keys in
 * any order into nullable locals, then requires all five once the object closes. toJson writes
 * them back in a fixed order: endpoint, login, error, body, version.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JfsGetResponseContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JfsGetResponseContent>() {
  /**
   * The key order here sets the indices that selectName returns below, with endpoint as 0 and
   * version as 4, so adding or reordering names must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endpoint", "login", "error",
      "body", "version")

  private val endpointContentAdapter: JsonAdapter<EndpointContent> =
      moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

  private val loginContentAdapter: JsonAdapter<LoginContent> =
      moshi.adapter(LoginContent::class.java, emptySet(), "login")

  private val errorContentAdapter: JsonAdapter<ErrorContent> =
      moshi.adapter(ErrorContent::class.java, emptySet(), "error")

  private val jfsGetResponseBodyAdapter: JsonAdapter<JfsGetResponseBody> =
      moshi.adapter(JfsGetResponseBody::class.java, emptySet(), "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  /**
   * The capacity 43 is the exact length of the result: 21 characters for the prefix, 21 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JfsGetResponseContent").append(')') }

  public override fun fromJson(reader: JsonReader): JfsGetResponseContent {
    var endpoint: EndpointContent? = null
    var login: LoginContent? = null
    var error: ErrorContent? = null
    var body: JfsGetResponseBody? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given twice keeps its last value, because each branch overwrites its local. An
      // explicit JSON null for a known key throws at once through unexpectedNull, while an absent
      // key is caught only after the loop.
      when (reader.selectName(options)) {
        0 -> endpoint = endpointContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endpoint", "endpoint", reader)
        1 -> login = loginContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login",
            "login", reader)
        2 -> error = errorContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
            "error", reader)
        3 -> body = jfsGetResponseBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
            "body", reader)
        4 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the presence checks, so a missing field is reported
    // only for an object that was read through to its end.
    reader.endObject()
    return JfsGetResponseContent(
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        login = login ?: throw Util.missingProperty("login", "login", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  /**
   * The null check is needed because this adapter never writes a JSON null itself; every non-null
   * value is written with all five keys present.
   */
  public override fun toJson(writer: JsonWriter, value_: JfsGetResponseContent?): Unit {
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
    jfsGetResponseBodyAdapter.toJson(writer, value_.body)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
