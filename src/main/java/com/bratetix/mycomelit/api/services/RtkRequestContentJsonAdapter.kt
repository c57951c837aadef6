/*
 * Converts RtkRequestContent to and from a JSON object with Moshi, handing each field to an
 * adapter obtained from the supplied Moshi instance. Reading walks the object key by key and
 * records in a bit mask which defaultable fields were seen. It then builds the object through
 * either the primary constructor or a cached defaults constructor. Writing emits all five keys in
 * a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RtkRequestContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RtkRequestContent>() {
    /**
     * Key positions are the indices selectName returns, so the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version",
            "login", "endpoint", "body", "getPendingDocStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    private val loginContentAdapter: JsonAdapter<LoginContent> =
            moshi.adapter(LoginContent::class.java, emptySet(), "login")

    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
            moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    private val rtkBodyContentAdapter: JsonAdapter<RtkBodyContent> =
            moshi.adapter(RtkBodyContent::class.java, emptySet(), "body")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "getPendingDocStatus")

    @Volatile
    private var constructorRef: Constructor<RtkRequestContent>? = null

    /**
     * Capacity 39 fits the result exactly: 21 prefix characters, 17 for the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RtkRequestContent").append(')')
    }

    override fun fromJson(reader: JsonReader): RtkRequestContent {
        var version: String? = null
        var login: LoginContent? = null
        var endpoint: EndpointContent? = null
        var body: RtkBodyContent? = null
        var getPendingDocStatus: Boolean? = null
        // Starts with every bit set, and a set bit means that parameter takes its default. Only
        // bit 0 (version) and bit 4 (getPendingDocStatus) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // version
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version", "version", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // login
                    login = loginContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login",
                        "login", reader)
                }
                2 -> {
                    // endpoint
                    endpoint = endpointContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endpoint", "endpoint", reader)
                }
                3 -> {
                    // body
                    body = rtkBodyContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"body",
                        "body", reader)
                }
                4 -> {
                    // getPendingDocStatus
                    getPendingDocStatus = nullableBooleanAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed on
                    // instead of the default.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffee is all bits except 0 and 4, so this branch runs only when both version and
        // getPendingDocStatus were read. That also makes version!! non-null, because a null
        // version throws above. With only login, endpoint and body present, mask0 stays -1 and the
        // else branch runs.
        if (mask0 == 0xffffffee.toInt()) {
            return RtkRequestContent(
				version!!,
				login ?: throw Util.missingProperty("login", "login", reader),
				endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
				body ?: throw Util.missingProperty("body", "body", reader),
				getPendingDocStatus
            )
        } else {
            // Looks up the constructor taking the five fields, an int mask and a marker once, then
            // caches it in the volatile field. Concurrent first calls may each look it up, and the
            // last write wins.
            val localConstructor = constructorRef ?: RtkRequestContent::class.java.getDeclaredConstructor(String::class.java, LoginContent::class.java, EndpointContent::class.java,
					RtkBodyContent::class.java, Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // An absent version or getPendingDocStatus arrives as null with its mask bit still
            // set, and the final null fills the marker parameter.
            return localConstructor.newInstance(version,
					login ?: throw Util.missingProperty("login", "login", reader),
					endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
					body ?: throw Util.missingProperty("body", "body", reader),
					getPendingDocStatus, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RtkRequestContent?) {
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
        rtkBodyContentAdapter.toJson(writer, value.body)
        writer.name("getPendingDocStatus")
        nullableBooleanAdapter.toJson(writer, value.getPendingDocStatus)
        writer.endObject()
    }
}
