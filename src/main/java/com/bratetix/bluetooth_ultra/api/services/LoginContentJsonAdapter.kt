/*
 * Reads and writes LoginContent as a JSON object with one optional, nullable key, token. fromJson
 * records in a bit mask whether the key appeared at all. If it did, the plain constructor gets the
 * value read, even a null. If it did not, a cached reflective constructor lets LoginContent apply
 * its own token default.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    /**
     * Nullable, so a JSON null for token is accepted and stored instead of throwing as the other
     * adapters do.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<LoginContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoginContent)"

    override fun fromJson(reader: JsonReader): LoginContent {
        var token: String? = null
        // Bit 0 stands for token; it stays set while the key is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: -1 with bit 0 cleared is 0xfffffffe, meaning token was present in the JSON.
        if (mask0 == 0xfffffffe.toInt()) {
            return LoginContent(
                token = token
            )
        } else {
            // The key was absent, so bit 0 is still set and the constructor fills in the default.
            // The lookup runs once, and the volatile field then shares the result.
            val localConstructor = this.constructorRef ?: LoginContent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                token,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        // A null token goes through the nullable adapter; whether its key appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
