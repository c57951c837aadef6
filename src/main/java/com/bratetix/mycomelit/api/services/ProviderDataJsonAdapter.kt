/*
 * Reads and writes ProviderData as a JSON object with the keys id, email and password through
 * Moshi. fromJson clears one mask bit for each key it sees. When all three keys are present it
 * calls the constructor directly. Otherwise it calls the reflected and cached Kotlin defaults
 * constructor, so absent keys take their declared null defaults.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProviderDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "password")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ProviderData>? = null

    /**
     * The capacity is 34 because 21 chars of prefix, 12 of "ProviderData" and 1 of ")" make 34.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ProviderData").append(')')
    }

    override fun fromJson(reader: JsonReader): ProviderData {
        var id: String? = null
        var email: String? = null
        var password: String? = null
        // Bit n is cleared when key n is read. If only email arrives, the mask is 0xfffffffd, and
        // bits 0 and 2 make id and password take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is passed as given
                    // rather than as a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every field came from the JSON.
        return if (mask0 == 0xfffffff8.toInt()) {
            ProviderData(id, email, password)
        } else {
            val localConstructor = constructorRef ?: ProviderData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The trailing null fills the constructor marker parameter, which is never read.
            localConstructor.newInstance(id, email, password, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProviderData?) {
        // Wrap with nullSafe() to write a nullable ProviderData.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
