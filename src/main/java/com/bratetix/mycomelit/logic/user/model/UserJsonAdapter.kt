/*
 * Reads and writes User as a flat JSON object with four required keys. One shared String adapter
 * handles username, password and token, and a Long adapter handles expiresAt. fromJson stores each
 * value in a nullable local while walking the object, so the keys may come in any order. It then
 * checks every local after endObject and constructs User. toJson always writes the four keys in
 * the same fixed order.
 */
package com.bratetix.mycomelit.logic.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("username", "password", "token", "expiresAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "username"
    )

    /**
     * Long::class.java resolves to Java's primitive long, so this is Moshi's built-in long
     * adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "expiresAt"
    )


    override fun fromJson(reader: JsonReader): User {
        var username: String? = null
        var password: String? = null
        var token: String? = null
        var expiresAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, from 0 for username to
            // 3 for expiresAt, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)

                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)

                2 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)

                3 -> expiresAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are detected only here, after the whole object has been read; an absent key
        // and an explicit null raise different errors.
        reader.endObject()
        return User(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            expiresAt = expiresAt ?: throw Util.missingProperty(
                "expiresAt",
                "expiresAt",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }


    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')') }
}
