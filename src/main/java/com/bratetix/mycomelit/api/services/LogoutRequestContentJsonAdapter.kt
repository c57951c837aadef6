/*
 * Converts LogoutRequestContent to and from JSON with Moshi, passing each of the four properties
 * to an adapter taken from the given Moshi instance. Reading matches keys against a prebuilt
 * options table and records in a bitmask whether the defaulted version was seen. It then builds
 * the object either directly or through a cached reflective constructor that fills in the default.
 * Writing emits all four keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoutRequestContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutRequestContent>() {
    /**
     * The key order here sets the indices that selectName returns: 0 for version, 1 for login, 2
     * for endpoint, 3 for body, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("version", "login", "endpoint", "body")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    private val loginContentAdapter: JsonAdapter<LoginContent> =
        moshi.adapter(LoginContent::class.java, emptySet(), "login")

    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
        moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    private val emptyBodyAdapter: JsonAdapter<EmptyBody> =
        moshi.adapter(EmptyBody::class.java, emptySet(), "body")

    @Volatile
    private var constructorRef: Constructor<LogoutRequestContent>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LogoutRequestContent").append(')')
    }

    override fun fromJson(reader: JsonReader): LogoutRequestContent {
        var version: String? = null
        var login: LoginContent? = null
        var endpoint: EndpointContent? = null
        var body: EmptyBody? = null
        // Each set bit marks a parameter that still needs its default. All bits start set, and
        // only bit 0, for version, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A version key that is present but null throws rather than falling back to
                    // the default; only an absent key gets "1.1.0".
                    version = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> login = loginContentAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("login", "login", reader)
                2 -> endpoint = endpointContentAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("endpoint", "endpoint", reader)
                3 -> body = emptyBodyAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("body", "body", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with a version key clears bit 0 and leaves 0xfffffffe, so the plain
        // constructor runs. Input without that key keeps mask0 at -1 and takes the reflective path
        // below.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LogoutRequestContent(
                version = version as String,
                login = login ?: throw Util.missingProperty("login", "login", reader),
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader)
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this.constructorRef ?:
            LogoutRequestContent::class.java.getDeclaredConstructor(
                String::class.java,
                LoginContent::class.java,
                EndpointContent::class.java,
                EmptyBody::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passing mask0 with bit 0 set makes the constructor use "1.1.0" in place of the null
        // version. A missing login, endpoint or body still throws before the call.
        return localConstructor.newInstance(
            version,
            login ?: throw Util.missingProperty("login", "login", reader),
            endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            body ?: throw Util.missingProperty("body", "body", reader),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: LogoutRequestContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("login")
        loginContentAdapter.toJson(writer, value.login)
        writer.name("endpoint")
        endpointContentAdapter.toJson(writer, value.endpoint)
        writer.name("body")
        emptyBodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
