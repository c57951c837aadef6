/*
 * Converts JfsDelResponseContent to and from a JSON object with five required members, handing
 * each member's value to a Moshi adapter fetched once in the constructor. fromJson gathers values
 * into nullable locals as names arrive in any order, skips unknown names, and builds the object
 * only after the closing brace. A member that is absent fails at that point with missingProperty,
 * while an explicit JSON null fails while reading with unexpectedNull. toJson writes the five
 * members in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JfsDelResponseContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JfsDelResponseContent>() {
  /**
   * selectName returns the position of a name in this list, so the when branches 0 to 4 in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endpoint", "login", "error",
      "body", "version")

  private val endpointContentAdapter: JsonAdapter<EndpointContent> =
      moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

  private val loginContentAdapter: JsonAdapter<LoginContent> =
      moshi.adapter(LoginContent::class.java, emptySet(), "login")

  private val errorContentAdapter: JsonAdapter<ErrorContent> =
      moshi.adapter(ErrorContent::class.java, emptySet(), "error")

  private val emptyBodyAdapter: JsonAdapter<EmptyBody> =
      moshi.adapter(EmptyBody::class.java, emptySet(), "body")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "version")

  /**
   * The capacity of 43 is the label's exact length: 21 characters for the prefix, 21 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JfsDelResponseContent").append(')')
  }

  public override fun fromJson(reader: JsonReader): JfsDelResponseContent {
    var endpoint: EndpointContent? = null
    var login: LoginContent? = null
    var error: ErrorContent? = null
    var body: EmptyBody? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one, so the last
        // occurrence wins.
        0 -> endpoint = endpointContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endpoint", "endpoint", reader)
        1 -> login = loginContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login",
            "login", reader)
        2 -> error = errorContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
            "error", reader)
        3 -> body = emptyBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        4 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here because members can come in any order. For example,
    // {"login":{...}} with the other four keys absent throws for "endpoint", the first field
    // checked.
    return JfsDelResponseContent(
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        login = login ?: throw Util.missingProperty("login", "login", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JfsDelResponseContent?): Unit {
    // A top-level null is rejected here, so a caller that needs to write null must use the
    // nullSafe wrapper instead.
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
    emptyBodyAdapter.toJson(writer, value_.body)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
