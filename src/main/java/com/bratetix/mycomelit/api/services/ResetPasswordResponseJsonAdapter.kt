package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Handles JSON serialization and deserialization for the [ResetPasswordResponse] class.
 */
class ResetPasswordResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResetPasswordResponse>() {
    // Defines the names of the expected JSON fields.
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    // Pre-fetches the adapter for the ResetResponseContent type.
    private val resetResponseContentAdapter: JsonAdapter<ResetResponseContent> =
        moshi.adapter(ResetResponseContent::class.java, emptySet(), "ccapi")

    /**
     * Deserializes a JSON object into a [ResetPasswordResponse] object.
     *
     * @param reader The JSON reader to read from.
     * @return A new [ResetPasswordResponse] instance populated with data from the JSON.
     */
    override fun fromJson(reader: JsonReader): ResetPasswordResponse {
        // Variable to hold the deserialized ResetResponseContent object.
        var ccapi: ResetResponseContent? = null

        reader.beginObject() // Begin reading the JSON object.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // -1: The name is not one of the expected options.
                -1 -> {
                    // Any key other than "ccapi" is dropped along with its value, so extra
                    // response fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // 0: Corresponds to the "ccapi" field.
                0 -> {
                    // Deserialize the value of this field into a ResetResponseContent object.
                    ccapi = resetResponseContentAdapter.fromJson(reader)
                    // The required field must not be null.
                    if (ccapi == null) {
                        // A null "ccapi" value fails immediately, which is a separate error from
                        // the key being absent.
                        throw Util.unexpectedNull("ccapi", "ccapi", reader)
                    }
                }
            }
        }
        reader.endObject() // End reading the JSON object.

        // After reading, check if the required 'ccapi' field was found.
        if (ccapi == null) {
            // Reached only when the key never appeared. The constructor below therefore always
            // receives a non-null value.
            throw Util.missingProperty("ccapi", "ccapi", reader)
        }
        return ResetPasswordResponse(ccapi)
    }

    /**
     * Serializes a [ResetPasswordResponse] object into a JSON object.
     *
     * @param writer The JSON writer to write to.
     * @param value_ The object to serialize.
     */
    override fun toJson(writer: JsonWriter, value_: ResetPasswordResponse?) {
        if (value_ == null) {
            // Only non-null values are accepted. Use nullSafe() where null is possible.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject() // Begin writing the JSON object.
        writer.name("ccapi") // Write the field name.
        // Serialize the 'ccapi' object into the JSON.
        resetResponseContentAdapter.toJson(writer, value_.ccapi)
        writer.endObject() // End writing the JSON object.
    }

    /**
     * 43 is 21 for "GeneratedJsonAdapter(", 21 for "ResetPasswordResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("ResetPasswordResponse")
        append(')')
    }
}
