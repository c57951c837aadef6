/*
 * Converts between JSON objects and LogoutResponseContent with Moshi, handing each of the five
 * keys to a per-field adapter taken from the Moshi instance at construction. Reading gathers the
 * fields into locals and uses a bit mask to record whether "version" appeared. It then calls
 * either the primary constructor or, when "version" was absent, the Kotlin default-argument
 * constructor, which is found by reflection and cached. Writing emits every key in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LogoutResponseContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutResponseContent>() {
    /**
     * The key order here fixes the indexes that selectName returns, from endpoint at 0 to version
     * at 4, and these match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endpoint", "login", "error", "body", "version")

    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
        moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    private val loginContentAdapter: JsonAdapter<LoginContent> =
        moshi.adapter(LoginContent::class.java, emptySet(), "login")

    private val errorContentAdapter: JsonAdapter<ErrorContent> =
        moshi.adapter(ErrorContent::class.java, emptySet(), "error")

    private val emptyBodyAdapter: JsonAdapter<EmptyBody> =
        moshi.adapter(EmptyBody::class.java, emptySet(), "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "version"
    )

    /**
     * Holds the reflective default-argument constructor after its first lookup; it is volatile so
     * other threads see the stored value, and a concurrent first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LogoutResponseContent>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("LogoutResponseContent").append(')')
        }

    override fun fromJson(reader: JsonReader): LogoutResponseContent {
        var endpoint: EndpointContent? = null
        var login: LoginContent? = null
        var error: ErrorContent? = null
        var body: EmptyBody? = null
        var version: String? = null
        // Every bit starts set, meaning "use the default"; only bit 4 (version) is ever cleared,
        // so the mask ends as either -1 or -17.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is skipped together with its value, so extra
                    // fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any key throws here, while a key that never appears is
                // only caught after the loop.
                0 -> endpoint = endpointContentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull(
                        "endpoint", "endpoint", reader
                    )
                1 -> login = loginContentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull(
                        "login", "login", reader
                    )
                2 -> error = errorContentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull(
                        "error", "error", reader
                    )
                3 -> body = emptyBodyAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull(
                        "body", "body", reader
                    )
                4 -> {
                    version = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                            "version", "version", reader
                        )
                    // Clearing bit 4 marks "version" as present, so its default is not applied
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<LogoutResponseContent>? = constructorRef
        // -17 is -1 with bit 4 cleared, so version was read and is non-null and the primary
        // constructor can be called directly; the missing-property checks report the first absent
        // key in the order endpoint, login, error, body.
        if (mask0 == -17) {
            return LogoutResponseContent(
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint",
                    reader
                ),
                login = login ?: throw Util.missingProperty("login", "login", reader),
                error = error ?: throw Util.missingProperty("error", "error", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                version = version as String
            )
        }
        // When version was absent the mask stays -1, and the synthetic constructor that takes the
        // mask and the marker lets Kotlin supply version's default in place of the null passed
        // here.
        return if (localConstructor == null) {
                localConstructor = LogoutResponseContent::class.java.getDeclaredConstructor(
                    EndpointContent::class.java, LoginContent::class.java,
                    ErrorContent::class.java, EmptyBody::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
                localConstructor
            } else {
                localConstructor
            }.newInstance(
                endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                login ?: throw Util.missingProperty("login", "login", reader),
                error ?: throw Util.missingProperty("error", "error", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                version,
                mask0,
                null
            )
    }

    /**
     * A null value is rejected rather than written as JSON null; all five keys are written in
     * options order, version included.
     */
    override fun toJson(writer: JsonWriter, value_: LogoutResponseContent?) {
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
