/*
 * Converts ResetRequestContent to and from a JSON object keyed version, login, endpoint and body,
 * handing each value to a Moshi adapter obtained once at construction. fromJson collects keys in
 * any order and records in a bitmask whether version appeared. It then builds the object with the
 * plain constructor, or, if version was absent, with a cached default-argument constructor found
 * by reflection. toJson writes the four keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ResetRequestContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResetRequestContent>() {
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of("version", "login", "endpoint", "body")

    @OptIn(ExperimentalStdlibApi::class)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

    @OptIn(ExperimentalStdlibApi::class)
    private val loginContentAdapter: JsonAdapter<LoginContent> = moshi.adapter(LoginContent::class.java, emptySet(), "login")

    @OptIn(ExperimentalStdlibApi::class)
    private val endpointContentAdapter: JsonAdapter<EndpointContent> = moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    @OptIn(ExperimentalStdlibApi::class)
    private val resetBodyContentAdapter: JsonAdapter<ResetBodyContent> = moshi.adapter(ResetBodyContent::class.java, emptySet(), "body")

    @Volatile
    private var constructorRef: Constructor<ResetRequestContent>? = null

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("ResetRequestContent").append(')')
        }

    override fun fromJson(reader: JsonReader): ResetRequestContent {
        reader.beginObject()
        var version: String? = null
        var login: LoginContent? = null
        var endpoint: EndpointContent? = null
        var body: ResetBodyContent? = null
        // Starts with all bits set; bit 0 stands for version, and a bit still set tells the
        // default-argument constructor to supply that parameter itself.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails only after the loop;
                // a repeated key overwrites the earlier value.
                0 -> {
                    // version
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    // -1 with bit 0 cleared is -2, the value tested after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // login
                    login = loginContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login", "login", reader)
                }

                2 -> {
                    // endpoint
                    endpoint = endpointContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint", "endpoint", reader)
                }

                3 -> {
                    // body
                    body = resetBodyContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }

                -1 -> {
                    // Unknown keys are discarded along with their whole value, however nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means version was read, so version!! holds; login, endpoint and body have no mask bit
        // and are required on both paths.
        if (mask0 == -2) {
            return ResetRequestContent(
                version = version!!,
                login = login ?: throw Util.missingProperty("login", "login", reader),
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
            )
        }
        val localConstructor: Constructor<ResetRequestContent> =
            this.constructorRef ?: ResetRequestContent::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    LoginContent::class.java,
                    EndpointContent::class.java,
                    ResetBodyContent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // version may be null here, but its bit is then still set, so the constructor supplies it;
        // the final null fills the marker slot.
        return localConstructor.newInstance(
            version,
            login ?: throw Util.missingProperty("login", "login", reader),
            endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            body ?: throw Util.missingProperty("body", "body", reader),
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ResetRequestContent?,
    ) {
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
        resetBodyContentAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
