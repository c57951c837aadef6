package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Handles JSON serialization and deserialization for the [ResetBodyContent] class.
 */
class ResetBodyContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResetBodyContent>() {
    // Defines the names of the expected JSON fields.
    private val options: JsonReader.Options = JsonReader.Options.of("email", "callbackUrl")

    // Pre-fetches the adapters for the property types.
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    // Caches the constructor used when some fields are missing.
    @Volatile
    private var constructorRef: Constructor<ResetBodyContent>? = null

    /**
     * Deserializes a JSON object into a [ResetBodyContent] object.
     *
     * @param reader The JSON reader to read from.
     * @return A new [ResetBodyContent] instance populated with data from the JSON.
     */
    override fun fromJson(reader: JsonReader): ResetBodyContent {
        // Initialize variables to store deserialized values. `mask` is a bitmask to track which fields were read.
        var mask = -1
        // mask starts with every bit set; each field found in the JSON clears its own bit, and any
        // bit still set marks a missing field.
        var email: String? = null
        var callbackUrl: String? = null

        reader.beginObject() // Begin reading the JSON object.
        while (reader.hasNext()) {
            // Select the next field name based on the defined options.
            when (reader.selectName(options)) {
                // -1: The name is not one of the expected options.
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // 0: Corresponds to "email"
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept and counts as present.
                    mask = mask and 1.inv() // Clear the bit for this field.
                }
                // 1: Corresponds to "callbackUrl"
                1 -> {
                    callbackUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv() // Clear the bit for this field.
                }
            }
        }
        reader.endObject() // End reading the JSON object.

        // If all fields were present, mask will be -4, so we can create the object directly.
        if (mask == -4) {
            // -1 with bits 1 and 2 cleared is -4, so both fields were seen. If only "email" was
            // present, mask is -2 and this shortcut is skipped.
            return ResetBodyContent(email, callbackUrl)
        }

        // If some fields were missing from the JSON, we use reflection to call the default constructor.
        val localConstructor: Constructor<ResetBodyContent> = constructorRef ?: ResetBodyContent::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Set bits in mask tell the constructor which parameters to take from their defaults, and
        // the trailing null fills the marker slot. A concurrent first call at worst repeats the
        // lookup before the cache is set.
        return localConstructor.newInstance(email, callbackUrl, mask, null)
    }

    /**
     * Serializes a [ResetBodyContent] object into a JSON object.
     *
     * @param writer The JSON writer to write to.
     * @param value_ The object to serialize.
     */
    override fun toJson(writer: JsonWriter, value_: ResetBodyContent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject() // Begin writing the JSON object.
        // Write the "email" field and its value.
        writer.name("email")
        // How a null value appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.email)
        // Write the "callbackUrl" field and its value.
        writer.name("callbackUrl")
        nullableStringAdapter.toJson(writer, value_.callbackUrl)
        writer.endObject() // End writing the JSON object.
    }

    /**
     * The capacity is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class name and
     * 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ResetBodyContent")
        append(')')
    }
}
