/*
 * Reads and writes JfsPutRequestContent, the object with version, login, endpoint and body, whose
 * nested values go through the adapters the given Moshi returns for their types. fromJson tracks
 * in a bitmask whether version was read. If it was, fromJson calls the constructor directly; if
 * not, it calls the constructor variant that takes a mask and a marker, so that version gets its
 * default. login, endpoint and body are always required. toJson writes all four keys in a fixed
 * order.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JfsPutRequestContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JfsPutRequestContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "login", "endpoint",
        "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "version")

    private val loginContentAdapter: JsonAdapter<LoginContent> =
        moshi.adapter(LoginContent::class.java, emptySet(), "login")

    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
        moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    private val jfsPutRequestBodyAdapter: JsonAdapter<JfsPutRequestBody> =
        moshi.adapter(JfsPutRequestBody::class.java, emptySet(), "body")

    @Volatile
    private var constructorRef: Constructor<JfsPutRequestContent>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("JfsPutRequestContent").append(')')
    }

    override fun fromJson(reader: JsonReader): JfsPutRequestContent {
        var version: String? = null
        var login: LoginContent? = null
        var endpoint: EndpointContent? = null
        var body: JfsPutRequestBody? = null
        // Bit 0 stands for version. It is cleared once version is read, and a set bit tells the
        // mask-taking constructor to use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> login = loginContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("login", "login", reader)
                2 -> endpoint = endpointContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("endpoint", "endpoint", reader)
                3 -> body = jfsPutRequestBodyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("body", "body", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with version present the mask is -1 and 0xfffffffe, which is 0xfffffffe, so
        // this branch runs. version is then non-null, because an explicit null already threw, so
        // the !! cannot fail.
        if (mask0 == 0xfffffffe.toInt()) {
            return JfsPutRequestContent(
                version = version!!,
                login = login ?: throw Util.missingProperty("login", "login", reader),
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader)
            )
        }
        // The lookup runs only while nothing is cached; two threads racing here at most repeat it,
        // each storing an equivalent constructor.
        val localConstructor: Constructor<JfsPutRequestContent> = this.constructorRef ?:
            JfsPutRequestContent::class.java.getDeclaredConstructor(String::class.java,
                LoginContent::class.java, EndpointContent::class.java, JfsPutRequestBody::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        // Without version the mask stays -1, so version is passed as null and bit 0 makes the
        // constructor use its default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            version,
            login ?: throw Util.missingProperty("login", "login", reader),
            endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            body ?: throw Util.missingProperty("body", "body", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: JfsPutRequestContent?) {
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
        jfsPutRequestBodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
