/*
 * Converts RtkResponseContent to and from a JSON object with the keys endpoint, login, error, body
 * and version, handing each value to the Moshi adapter for its type. Reading collects the five
 * values into locals, rejects explicit nulls and absent required keys, and tracks in a bit mask
 * whether version appeared. When version appeared, the primary constructor is called directly.
 * When it did not, a reflectively found defaulting constructor receives the mask, so the declared
 * default for version is used. Writing emits the five keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RtkResponseContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RtkResponseContent>() {
    /**
     * Cache for the defaulting constructor, volatile so that a value stored by one thread is seen
     * by others; a race between threads only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RtkResponseContent>? = null

    override fun fromJson(reader: JsonReader): RtkResponseContent {
        var endpoint: EndpointContent? = null
        var login: LoginContent? = null
        var error: ErrorContent? = null
        var body: RtkBodyResponse? = null
        var version: String? = null
        // Bit 4 is cleared once "version" has been read; otherwise its default value is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of the key in options, from 0 for endpoint to 4 for
            // version, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a key that is absent
                // altogether is caught later by missingProperty.
                0 -> endpoint = endpointContentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("endpoint", "endpoint", reader)
                1 -> login = loginContentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("login", "login", reader)
                2 -> error = errorContentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("error", "error", reader)
                3 -> body = rtkBodyResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("body", "body", reader)
                4 -> {
                    version = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 4 is ever cleared, so equality means version was read: -1 and 0xffffffef gives
        // 0xffffffef. Version is then known to be non-null, which makes the cast below hold.
        if (mask0 == 0xffffffef.toInt()) {
            return RtkResponseContent(
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                login = login ?: throw Util.missingProperty("login", "login", reader),
                error = error ?: throw Util.missingProperty("error", "error", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                version = version as String
            )
        }
        // Otherwise version was absent. The Kotlin-generated defaulting constructor takes the five
        // values, an Int mask whose set bits select parameters to replace with their defaults, and
        // a marker parameter. It is looked up once and then reused.
        val localConstructor: Constructor<RtkResponseContent> = this.constructorRef
            ?: RtkResponseContent::class.java.getDeclaredConstructor(EndpointContent::class.java,
                LoginContent::class.java, ErrorContent::class.java, RtkBodyResponse::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments must follow the parameter order of the lookup above. Version is still null
        // here, and the marker slot gets null.
        return localConstructor.newInstance(
            endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            login ?: throw Util.missingProperty("login", "login", reader),
            error ?: throw Util.missingProperty("error", "error", reader),
            body ?: throw Util.missingProperty("body", "body", reader),
            version,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RtkResponseContent?) {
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
        rtkBodyResponseAdapter.toJson(writer, value_.body)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("RtkResponseContent").append(')')
        }
    }

    /**
     * The order of these names fixes the indices matched in fromJson, so reordering them requires
     * changing those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endpoint",
        "login",
        "error",
        "body",
        "version")

    private val endpointContentAdapter: JsonAdapter<EndpointContent> = moshi.adapter(EndpointContent::class.java,
        emptySet(), "endpoint")

    private val loginContentAdapter: JsonAdapter<LoginContent> = moshi.adapter(LoginContent::class.java,
        emptySet(), "login")

    private val errorContentAdapter: JsonAdapter<ErrorContent> = moshi.adapter(ErrorContent::class.java,
        emptySet(), "error")

    private val rtkBodyResponseAdapter: JsonAdapter<RtkBodyResponse> = moshi.adapter(RtkBodyResponse::class.java,
        emptySet(), "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "version")
}
