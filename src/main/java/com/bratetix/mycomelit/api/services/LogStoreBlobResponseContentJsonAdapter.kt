/*
 * Converts LogStoreBlobResponseContent to and from a JSON object with the keys version, login,
 * endpoint and body. Each value is handed to an adapter that the Moshi instance supplies for that
 * field's type. Reading collects the values into locals and skips other keys, and a bit mask
 * records whether version was seen. Login, endpoint and body are required, and a JSON null for any
 * key is rejected. Without version, construction goes through a cached reflective constructor that
 * lets the class supply its own version.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LogStoreBlobResponseContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogStoreBlobResponseContent>() {
  /**
   * The position of each name here is the index selectName returns, so reordering the list means
   * renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "login", "endpoint",
      "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val loginContentAdapter: JsonAdapter<LoginContent> =
      moshi.adapter(LoginContent::class.java, emptySet(), "login")

  private val endpointContentAdapter: JsonAdapter<EndpointContent> =
      moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

  private val logStoreBlobResponseBodyAdapter: JsonAdapter<LogStoreBlobResponseBody> =
      moshi.adapter(LogStoreBlobResponseBody::class.java, emptySet(), "body")

  /**
   * Filled on the first read that lacks version; a concurrent first use may look it up more than
   * once, each storing an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LogStoreBlobResponseContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LogStoreBlobResponseContent)"

  override fun fromJson(reader: JsonReader): LogStoreBlobResponseContent {
    var version: String? = null
    var login: LoginContent? = null
    var endpoint: EndpointContent? = null
    var body: LogStoreBlobResponseBody? = null
    // Every bit starts set, and clearing bit 0 records that version was read: -1 and 0xfffffffe
    // gives 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          // The bit is cleared only after a non-null assignment, so the cast to String below never
          // sees null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> login = loginContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login",
            "login", reader)
        2 -> endpoint = endpointContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint",
            "endpoint", reader)
        3 -> body = logStoreBlobResponseBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
            "body", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return LogStoreBlobResponseContent(
        version = version as String,
        login = login ?: throw Util.missingProperty("login", "login", reader),
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
      )
    } else {
      // Kotlin's synthetic defaults constructor takes the usual parameters plus the mask and a
      // marker; with bit 0 still set, it ignores the null version passed and uses the class's own
      // default.
      val localConstructor = this.constructorRef ?: LogStoreBlobResponseContent::class.java.getDeclaredConstructor(String::class.java, LoginContent::class.java, EndpointContent::class.java, LogStoreBlobResponseBody::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        version,
        login ?: throw Util.missingProperty("login", "login", reader),
        endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        body ?: throw Util.missingProperty("body", "body", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LogStoreBlobResponseContent?) {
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
    logStoreBlobResponseBodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
