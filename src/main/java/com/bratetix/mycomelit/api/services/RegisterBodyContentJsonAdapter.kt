/*
 * Converts RegisterBodyContent to and from JSON through Moshi. A missing provider key falls back
 * to the Kotlin default by way of the reflected defaults constructor. A null provider, a null
 * providerData or a missing providerData throws a Moshi error. Writing emits provider and then
 * delegates the nested providerData object to its own adapter.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterBodyContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterBodyContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("provider", "providerData")

    /**
     * A non-null String adapter, so a JSON null must be rejected by hand below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "provider")

    private val providerDataAdapter: JsonAdapter<ProviderData> = moshi.adapter(ProviderData::class.java,
        emptySet(), "providerData")

    @Volatile
    private var constructorRef: Constructor<RegisterBodyContent>? = null

    /**
     * The capacity is 41 because the 21-char prefix, "RegisterBodyContent" (19) and ")" make 41.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RegisterBodyContent").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterBodyContent {
        var provider: String? = null
        var providerData: ProviderData? = null
        // Only bit 0, for provider, is ever cleared. providerData has no default and is checked
        // separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws instead of falling back to "NATIVE".
                    provider = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("provider", "provider", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // providerData leaves the mask untouched because its presence is enforced after
                // the object ends.
                1 -> providerData = providerDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("providerData", "providerData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 is cleared only after a non-null provider was assigned, so the cast below holds.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RegisterBodyContent(
                provider as String,
                providerData ?: throw Util.missingProperty("providerData", "providerData", reader)
            )
        } else {
            // This branch runs only when the provider key was absent, so the defaults constructor
            // supplies "NATIVE".
            val localConstructor = constructorRef ?: RegisterBodyContent::class.java.getDeclaredConstructor(
                String::class.java, ProviderData::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(provider, providerData ?:
            throw Util.missingProperty("providerData", "providerData", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterBodyContent?) {
        // Callers writing a nullable value must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("providerData")
        providerDataAdapter.toJson(writer, value_.providerData)
        writer.endObject()
    }
}
