/*
 * Reads and writes JfsPutResponseContent as a JSON object with the keys endpoint, login, error,
 * body and version, each converted by the adapter the given Moshi returns for its type. Every key
 * is required and must be non-null. An explicit null throws as soon as it is read, and a missing
 * key throws when the object is built after the closing brace. Unknown keys are skipped, and key
 * order in the input does not matter. toJson writes the five keys in the same order as options.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class JfsPutResponseContentJsonAdapter(moshi: Moshi):
    com.squareup.moshi.JsonAdapter<JfsPutResponseContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "endpoint",
        "login",
        "error",
        "body",
        "version"
    )

    private val endpointContentAdapter:
        com.squareup.moshi.JsonAdapter<EndpointContent> =
            moshi.adapter(
                EndpointContent::class.java,
                emptySet(),
                "endpoint"
            )

    private val loginContentAdapter:
        com.squareup.moshi.JsonAdapter<LoginContent> =
            moshi.adapter(
                LoginContent::class.java,
                emptySet(),
                "login"
            )

    private val errorContentAdapter:
        com.squareup.moshi.JsonAdapter<ErrorContent> =
            moshi.adapter(
                ErrorContent::class.java,
                emptySet(),
                "error"
            )

    /**
     * body is typed EmptyBody, so that type's adapter alone decides what the body object in a
     * response may contain.
     */
    private val emptyBodyAdapter:
        com.squareup.moshi.JsonAdapter<EmptyBody> =
            moshi.adapter(
                EmptyBody::class.java,
                emptySet(),
                "body"
            )

    /**
     * Typed String but labelled version in errors; version is the only string field.
     */
    private val stringAdapter:
        com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(
                String::class.java,
                emptySet(),
                "version"
            )

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("JfsPutResponseContent")
            append(')')
        }

    override fun fromJson(reader: JsonReader): JfsPutResponseContent {
        var endpoint: EndpointContent? = null
        var login: LoginContent? = null
        var error: ErrorContent? = null
        var body: EmptyBody? = null
        var version: String? = null
        // beginObject throws if the value is not an object, for example a JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order, so 0 is endpoint and 4 is version; reordering
            // options without renumbering these branches would mix up fields.
            when (reader.selectName(options)) {
                0 -> endpoint = endpointContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endpoint", "endpoint", reader)
                1 -> login = loginContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login", "login", reader)
                2 -> error = errorContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("error", "error", reader)
                3 -> body = emptyBodyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                4 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response missing any of the five, error included, fails here with a JsonDataException
        // naming that property, and the fields already read are discarded.
        return JfsPutResponseContent(
            endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            login = login ?: throw Util.missingProperty("login", "login", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JfsPutResponseContent?) {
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
