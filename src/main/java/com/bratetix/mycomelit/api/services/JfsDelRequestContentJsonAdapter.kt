/*
 * Converts JfsDelRequestContent to and from a JSON object with the keys version, login, endpoint
 * and body. Each value is handed to a nested adapter taken from the Moshi instance. Reading
 * collects the fields into locals, then uses the plain constructor when version was present, or a
 * cached reflective constructor plus a bit mask when it was absent. Writing always emits all four
 * keys in that fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class JfsDelRequestContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JfsDelRequestContent>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson: 0 for version, 1 for
   * login, 2 for endpoint and 3 for body.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "login", "endpoint",
      "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "version")

  private val loginContentAdapter: JsonAdapter<LoginContent> =
      moshi.adapter<LoginContent>(LoginContent::class.java, emptySet(), "login")

  private val endpointContentAdapter: JsonAdapter<EndpointContent> =
      moshi.adapter<EndpointContent>(EndpointContent::class.java, emptySet(), "endpoint")

  private val jfsDelRequestBodyAdapter: JsonAdapter<JfsDelRequestBody> =
      moshi.adapter<JfsDelRequestBody>(JfsDelRequestBody::class.java, emptySet(), "body")

  @Volatile
  private var constructorRef: Constructor<JfsDelRequestContent>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JfsDelRequestContent").append(')')
    }

  public override fun fromJson(reader: JsonReader): JfsDelRequestContent {
    var version: String? = null
    var login: LoginContent? = null
    var endpoint: EndpointContent? = null
    var body: JfsDelRequestBody? = null
    // Bit 0 set means version has not been seen yet; the value starts at -1, with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key present with a JSON null throws unexpectedNull here, while a required key that is
      // absent throws missingProperty after the loop.
      when (reader.selectName(options)) {
        0 -> {
          version = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
              reader)
          // Clears bit 0, so a read with version ends at -2 (0xfffffffe) and one without it stays
          // at -1.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          login = loginContentAdapter.fromJson(reader) ?: throw unexpectedNull("login", "login",
              reader)
        }
        2 -> {
          endpoint = endpointContentAdapter.fromJson(reader) ?: throw unexpectedNull("endpoint",
              "endpoint", reader)
        }
        3 -> {
          body = jfsDelRequestBodyAdapter.fromJson(reader) ?: throw unexpectedNull("body", "body",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The cast of version cannot fail here because bit 0 is cleared only after a non-null version
    // has been assigned.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JfsDelRequestContent(version as String,
          login ?: throw missingProperty("login", "login", reader),
          endpoint ?: throw missingProperty("endpoint", "endpoint", reader),
          body ?: throw missingProperty("body", "body", reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<JfsDelRequestContent> = this.constructorRef ?: JfsDelRequestContent::class.java.getDeclaredConstructor(String::class.java,
          LoginContent::class.java, EndpointContent::class.java, JfsDelRequestBody::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask tells the constructor which parameters to fill with their defaults, here only
      // version; the trailing null fills the marker parameter.
      return localConstructor.newInstance(version,
          login ?: throw missingProperty("login", "login", reader),
          endpoint ?: throw missingProperty("endpoint", "endpoint", reader),
          body ?: throw missingProperty("body", "body", reader),
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: JfsDelRequestContent?) {
    // Null values are refused, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)

    writer.name("login")
    loginContentAdapter.toJson(writer, value_.login)

    writer.name("endpoint")
    endpointContentAdapter.toJson(writer, value_.endpoint)

    writer.name("body")
    jfsDelRequestBodyAdapter.toJson(writer, value_.body)

    writer.endObject()
  }
}
