/*
 * Converts LogStoreBlobParamContent to and from a JSON object with the keys version, login,
 * endpoint and body, handing each value to an adapter that the Moshi instance supplies at
 * construction. Reading gathers the four values in locals and records in a bit mask which of
 * version and body were seen. It then builds the object through the primary constructor, or, when
 * either of those two is absent, through a reflected defaults constructor that is cached for later
 * calls. Writing always emits all four keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogStoreBlobParamContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogStoreBlobParamContent>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 3 must keep this
     * order; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "login", "endpoint",
            "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    private val loginContentAdapter: JsonAdapter<LoginContent> =
            moshi.adapter(LoginContent::class.java, emptySet(), "login")

    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
            moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    private val emptyBodyAdapter: JsonAdapter<EmptyBody> = moshi.adapter(EmptyBody::class.java,
            emptySet(), "body")

    @Volatile
    private var constructorRef: Constructor<LogStoreBlobParamContent>? = null

    /**
     * Capacity 46 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LogStoreBlobParamContent").append(')') }

    override fun fromJson(reader: JsonReader): LogStoreBlobParamContent {
        var version: String? = null
        var login: LoginContent? = null
        var endpoint: EndpointContent? = null
        var body: EmptyBody? = null
        // Bits of the defaulted properties (version, body) that were not read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here instead of falling back to the
                    // default value.
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    login = loginContentAdapter.fromJson(reader)
                    if (login == null) {
                        throw Util.unexpectedNull("login", "login", reader)
                    }
                }
                2 -> {
                    endpoint = endpointContentAdapter.fromJson(reader)
                    if (endpoint == null) {
                        throw Util.unexpectedNull("endpoint", "endpoint", reader)
                    }
                }
                3 -> {
                    body = emptyBodyAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bit 0 for version and bit 3 for body leaves -1 & ~1 & ~8 =
        // -10, so this branch runs only when both were read and the !! below cannot fail.
        if (mask0 == -10) {
            @Suppress("UNCHECKED_CAST")
            return LogStoreBlobParamContent(
                version = version!!,
                login = login ?: throw Util.missingProperty("login", "login", reader),
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                body = body!!
            )
        } else {
            // Missing defaulted properties: let the synthetic defaults constructor fill them in
            val localConstructor: Constructor<LogStoreBlobParamContent> = this.constructorRef ?:
                    LogStoreBlobParamContent::class.java.getDeclaredConstructor(String::class.java,
                            LoginContent::class.java, EndpointContent::class.java, EmptyBody::class.java, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters take their defaults: JSON with only
            // login and endpoint leaves mask0 at -1, so version and body are passed as null and
            // replaced. Login and endpoint are still checked before the call.
            return localConstructor.newInstance(version,
                    login ?: throw Util.missingProperty("login", "login", reader),
                    endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader), body,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LogStoreBlobParamContent?) {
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
        emptyBodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
