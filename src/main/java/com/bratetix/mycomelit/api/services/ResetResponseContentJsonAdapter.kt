/*
 * Reads and writes ResetResponseContent as a JSON object with endpoint, login, error, body and
 * version keys, using one delegate Moshi adapter per property, fetched when the adapter is built.
 * fromJson gathers values by key in any order into nullable locals and uses a bitmask to note
 * whether version arrived. A present version leads to the primary constructor, an absent one to a
 * default-argument constructor found by reflection and kept in constructorRef. toJson emits the
 * five keys in declaration order and refuses a null value.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ResetResponseContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResetResponseContent>() {
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options =
        JsonReader.Options.of("endpoint", "login", "error", "body", "version")

    @OptIn(ExperimentalStdlibApi::class)
    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
        moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    @OptIn(ExperimentalStdlibApi::class)
    private val loginContentAdapter: JsonAdapter<LoginContent> =
        moshi.adapter(LoginContent::class.java, emptySet(), "login")

    @OptIn(ExperimentalStdlibApi::class)
    private val errorContentAdapter: JsonAdapter<ErrorContent> =
        moshi.adapter(ErrorContent::class.java, emptySet(), "error")

    @OptIn(ExperimentalStdlibApi::class)
    private val emptyBodyAdapter: JsonAdapter<EmptyBody> =
        moshi.adapter(EmptyBody::class.java, emptySet(), "body")

    @OptIn(ExperimentalStdlibApi::class)
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<ResetResponseContent>? = null

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("ResetResponseContent").append(')')
        }

    override fun fromJson(reader: JsonReader): ResetResponseContent {
        reader.beginObject()
        var endpoint: EndpointContent? = null
        var login: LoginContent? = null
        var error: ErrorContent? = null
        var body: EmptyBody? = null
        var version: String? = null
        // Starts as all ones; only bit 4, for version as the fifth constructor parameter, is ever
        // cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For every known key a JSON null throws unexpectedNull at once, whereas a key
                // that never appears is reported by missingProperty after the loop.
                0 -> {
                    // endpoint
                    endpoint =
                        endpointContentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("endpoint", "endpoint", reader)
                }

                1 -> {
                    // login
                    login =
                        loginContentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("login", "login", reader)
                }

                2 -> {
                    // error
                    error =
                        errorContentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("error", "error", reader)
                }

                3 -> {
                    // body
                    body =
                        emptyBodyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("body", "body", reader)
                }

                4 -> {
                    // version
                    version =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("version", "version", reader)
                    // Clearing bit 4: -1 and 0xffffffef gives -17.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // An unrecognised key is skipped together with its value, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -17 means version was present, so version!! cannot throw; the other four are checked one
        // by one and the first missing one throws.
        if (mask0 == -17) {
            return ResetResponseContent(
                endpoint =
                    endpoint ?: throw Util.missingProperty(
                        "endpoint",
                        "endpoint",
                        reader,
                    ),
                login = login ?: throw Util.missingProperty("login", "login", reader),
                error = error ?: throw Util.missingProperty("error", "error", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                version = version!!,
            )
        }
        val localConstructor: Constructor<ResetResponseContent> =
            this.constructorRef ?: ResetResponseContent::class.java
                .getDeclaredConstructor(
                    EndpointContent::class.java,
                    LoginContent::class.java,
                    ErrorContent::class.java,
                    EmptyBody::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Here mask0 is still -1, so bit 4 tells the constructor to replace the null version with
        // the data class default, giving "1.1.0"; null fills the trailing marker argument.
        return localConstructor.newInstance(
            endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            login ?: throw Util.missingProperty("login", "login", reader),
            error ?: throw Util.missingProperty("error", "error", reader),
            body ?: throw Util.missingProperty("body", "body", reader),
            version,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ResetResponseContent?,
    ) {
        // Nothing is written before this check, so a null value leaves the writer untouched.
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
        // version is written last, although fromJson accepts the keys in any order.
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
