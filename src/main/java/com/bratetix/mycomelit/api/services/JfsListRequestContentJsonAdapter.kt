/*
 * Converts JfsListRequestContent to and from JSON, handing the nested login, endpoint and body
 * objects to adapters obtained from Moshi. fromJson matches each name to an index, keeps the last
 * value seen for each field, and records in a bitmask whether version appeared. If version
 * appeared, it calls the primary constructor directly. Otherwise it calls the defaults constructor
 * through reflection, and caches that constructor in constructorRef. toJson always writes all four
 * fields in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JfsListRequestContentJsonAdapter(moshi: Moshi) : JsonAdapter<JfsListRequestContent>() {
  /**
   * The order of these names gives the indices 0–3 that selectName returns and that fromJson's
   * when branches expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "login", "endpoint",
      "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val loginContentAdapter: JsonAdapter<LoginContent> =
      moshi.adapter(LoginContent::class.java, emptySet(), "login")

  private val endpointContentAdapter: JsonAdapter<EndpointContent> =
      moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

  private val jfsListRequestBodyAdapter: JsonAdapter<JfsListRequestBody> =
      moshi.adapter(JfsListRequestBody::class.java, emptySet(), "body")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; racing threads may each
   * look it up and store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<JfsListRequestContent>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JfsListRequestContent").append(')')
    }

  override fun fromJson(reader: JsonReader): JfsListRequestContent {
    var version: String? = null
    var login: LoginContent? = null
    var endpoint: EndpointContent? = null
    var body: JfsListRequestBody? = null
    // Starts with all bits set, where a set bit means the defaults constructor should supply that
    // parameter; only bit 0 (version) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          // Bit 0 clear: version was present in the JSON.
          mask0 = mask0 and 1.inv()
        }
        // login, endpoint and body have no default, so they are not tracked in the mask; an
        // explicit JSON null throws here, while an absent key throws after the loop.
        1 -> login = loginContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login",
              "login", reader)
        2 -> endpoint = endpointContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint",
              "endpoint", reader)
        3 -> body = jfsListRequestBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
              "body", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared gives -2, meaning version was read; the cast cannot fail because the
    // bit is cleared only after a non-null assignment.
    if (mask0 == -2) {
      return JfsListRequestContent(
        version = version as String,
        login = login ?: throw Util.missingProperty("login", "login", reader),
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
      )
    }
    // Reached when version was absent. The mask is still -1, so the defaults constructor fills
    // version with "1.1.0" and ignores the null passed for it.
    val localConstructorRef = constructorRef
    // The parameter list matches the synthetic defaults constructor: the four fields, then an int
    // mask, then a marker.
    val constructor: Constructor<JfsListRequestContent> = localConstructorRef ?:
        JfsListRequestContent::class.java.getDeclaredConstructor(String::class.java,
        LoginContent::class.java, EndpointContent::class.java, JfsListRequestBody::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    return constructor.newInstance(
        version,
        login ?: throw Util.missingProperty("login", "login", reader),
        endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        body ?: throw Util.missingProperty("body", "body", reader),
        mask0,
        null
    )
  }

  /**
   * version is written even when it equals the default, so round-tripped JSON always contains it.
   */
  override fun toJson(writer: JsonWriter, `value`: JfsListRequestContent?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, `value`.version)
    writer.name("login")
    loginContentAdapter.toJson(writer, `value`.login)
    writer.name("endpoint")
    endpointContentAdapter.toJson(writer, `value`.endpoint)
    writer.name("body")
    jfsListRequestBodyAdapter.toJson(writer, `value`.body)
    writer.endObject()
  }
}
