/*
 * Converts JfsGetRequestContent to and from a JSON object with the keys version, login, endpoint
 * and body, handing each value to an adapter taken from the Moshi instance. Reading collects the
 * four fields in any order and skips unknown keys. It also keeps a bit mask of whether version
 * appeared, and that mask picks between the plain constructor and a reflective one that fills in
 * the class's own default for version. Writing emits all four keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JfsGetRequestContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JfsGetRequestContent>() {
    /**
     * selectName returns the index of a key in this list, so this order must match the branch
     * numbers 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "login", "endpoint",
        "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "version")

    private val loginContentAdapter: JsonAdapter<LoginContent> =
        moshi.adapter(LoginContent::class.java, emptySet(), "login")

    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
        moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    private val jfsGetRequestBodyAdapter: JsonAdapter<JfsGetRequestBody> =
        moshi.adapter(JfsGetRequestBody::class.java, emptySet(), "body")

    @Volatile
    private var constructorRef: Constructor<JfsGetRequestContent>? = null

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("JfsGetRequestContent").append(')') }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    public override fun fromJson(reader: JsonReader): JfsGetRequestContent {
        var version: String? = null
        var login: LoginContent? = null
        var endpoint: EndpointContent? = null
        var body: JfsGetRequestBody? = null
        // Every bit starts set and only bit 0 is used; a set bit means the matching constructor
        // parameter takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here, or for login, endpoint or body below, throws at
                    // once instead of being stored.
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                    // Clear bit 0: "version" was read, so its default value is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> login = loginContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "login", "login", reader)
                2 -> endpoint = endpointContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endpoint", "endpoint", reader)
                3 -> body = jfsGetRequestBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "body", "body", reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when version was read: -1 becomes 0xfffffffe once bit 0 is cleared, so the
        // cast below never meets null.
        if (mask0 == 0xfffffffe.toInt()) {
            return JfsGetRequestContent(
                version = version as String,
                login = login ?: throw Util.missingProperty("login", "login", reader),
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader)
            )
        }
        // Reached when version was absent; Kotlin adds this constructor, with a trailing Int mask
        // and marker, for default arguments, and caching it lets later reads skip the reflective
        // lookup.
        val localConstructor = this.constructorRef ?:
        JfsGetRequestContent::class.java.getDeclaredConstructor(
            String::class.java, LoginContent::class.java, EndpointContent::class.java,
            JfsGetRequestBody::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // The null version goes in with mask0 still -1, so bit 0 tells the constructor to use the
        // default; login, endpoint and body have no such fallback and must be present.
        return localConstructor.newInstance(
            version,
            login ?: throw Util.missingProperty("login", "login", reader),
            endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            body ?: throw Util.missingProperty("body", "body", reader),
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: JfsGetRequestContent?): Unit {
        // Null input throws instead of writing JSON null; callers who need that must wrap the
        // adapter with nullSafe.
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
        jfsGetRequestBodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
