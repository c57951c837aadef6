/*
 * Converts RegisterResponseContent to and from a five-key JSON object, delegating each property to
 * an adapter looked up from Moshi once at construction. Reading accepts keys in any order, ignores
 * unknown ones and builds the object only after the closing brace, so all five keys must be
 * present and non-null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterResponseContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterResponseContent>() {
    /**
     * Key order fixes the indexes selectName returns, 0 for endpoint through 4 for version, so it
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("endpoint", "login", "error", "body", "version")

    /**
     * The last argument only names the property in error messages.
     */
    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
        moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")

    private val loginContentAdapter: JsonAdapter<LoginContent> =
        moshi.adapter(LoginContent::class.java, emptySet(), "login")

    private val errorContentAdapter: JsonAdapter<ErrorContent> =
        moshi.adapter(ErrorContent::class.java, emptySet(), "error")

    private val emptyBodyAdapter: JsonAdapter<EmptyBody> =
        moshi.adapter(EmptyBody::class.java, emptySet(), "body")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    override fun toJson(writer: JsonWriter, value: RegisterResponseContent?) {
        // A null top-level value is rejected; callers that need JSON null must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("endpoint")
        endpointContentAdapter.toJson(writer, value.endpoint)

        writer.name("login")
        loginContentAdapter.toJson(writer, value.login)

        writer.name("error")
        errorContentAdapter.toJson(writer, value.error)

        writer.name("body")
        emptyBodyAdapter.toJson(writer, value.body)

        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): com.bratetix.mycomelit.api.services.RegisterResponseContent {
        // Each slot stays null until its key is read; a repeated key overwrites the earlier value.
        var endpoint: EndpointContent? = null
        var login: LoginContent? = null
        var error: ErrorContent? = null
        var body: EmptyBody? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, unlike an absent key,
                    // which fails later with missingProperty.
                    endpoint = endpointContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endpoint", "endpoint", reader
                    )
                }

                1 -> {
                    login = loginContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "login", "login", reader
                    )
                }

                2 -> {
                    error = errorContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "error", "error", reader
                    )
                }

                3 -> {
                    body = emptyBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "body", "body", reader
                    )
                }

                4 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version", "version", reader
                    )
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped before its
                    // value to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so when several keys are missing, the first of them in
        // this list is the one reported.
        return com.bratetix.mycomelit.api.services.RegisterResponseContent(
            endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
            login = login ?: throw Util.missingProperty("login", "login", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * Capacity 45 is the exact result length: 21 prefix characters, 23 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RegisterResponseContent").append(')')
    }
}
