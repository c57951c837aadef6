/*
 * Converts LoginContent to and from a JSON object with the keys provider, providerData and token,
 * all optional and all allowed to be JSON null. fromJson clears one mask bit per key it meets.
 * When all three keys appeared it calls the primary constructor; otherwise it uses a cached
 * reflective constructor that fills the missing ones with the class defaults. toJson writes every
 * key in a fixed order, nulls included.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "providerData",
      "token")

  /**
   * Shared by provider and token, which both hold nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "provider")

  private val nullableProviderDataAdapter: JsonAdapter<ProviderData?> =
      moshi.adapter(ProviderData::class.java, emptySet(), "providerData")

  @Volatile
  private var constructorRef: Constructor<LoginContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LoginContent)"

  override fun fromJson(reader: JsonReader): LoginContent {
    var provider: String? = null
    var providerData: ProviderData? = null
    var token: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          provider = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null is passed on instead of the
          // default; both are null for this class.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          providerData = nullableProviderDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three bits cleared gives 0xfffffff8; if only token arrived, mask0 is 0xfffffffb, and the
    // set bits 0 and 1 make the constructor below use the defaults for provider and providerData.
    if (mask0 == 0xfffffff8.toInt()) {
      return LoginContent(
        provider = provider,
        providerData = providerData,
        token = token
      )
    } else {
      val localConstructor = this.constructorRef ?: LoginContent::class.java.getDeclaredConstructor(String::class.java, ProviderData::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        provider,
        providerData,
        token,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)
    writer.name("providerData")
    nullableProviderDataAdapter.toJson(writer, value_.providerData)
    writer.name("token")
    // Whether the null values actually appear in the output depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
