package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Handles JSON serialization and deserialization for the [ResetPasswordRequest] class.
 */
class ResetPasswordRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResetPasswordRequest>() {
    // Defines the names of the expected JSON fields.
    private val options: JsonReader.Options = JsonReader.Options.of("ccapi")

    // Pre-fetches the adapter for the ResetRequestContent type.
    private val resetRequestContentAdapter: JsonAdapter<ResetRequestContent> =
        moshi.adapter(ResetRequestContent::class.java, emptySet(), "ccapi")

    /**
     * Deserializes a JSON object into a [ResetPasswordRequest] object.
     *
     * @param reader The JSON reader to read from.
     * @return A new [ResetPasswordRequest] instance populated with data from the JSON.
     */
    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        // Variable to hold the deserialized ResetRequestContent object.
        var ccapi: ResetRequestContent? = null

        reader.beginObject() // Begin reading the JSON object.
        while (reader.hasNext()) {
            // Select the next field name based on the defined options.
            when (reader.selectName(options)) {
                // -1: The name is not one of the expected options.
                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // 0: Corresponds to the "ccapi" field.
                0 -> {
                    // Deserialize the value of this field into a ResetRequestContent object.
                    ccapi = resetRequestContentAdapter.fromJson(reader)
                    // The required field must not be null.
                    if (ccapi == null) {
                        // An explicit "ccapi": null fails right here at the reader's current path.
                        // If the key appears twice, the later value replaces the earlier one.
                        throw Util.unexpectedNull("ccapi", "ccapi", reader)
                    }
                }
            }
        }
        reader.endObject() // End reading the JSON object.

        // After reading, check if the required 'ccapi' field was found.
        if (ccapi == null) {
            // A missing "ccapi" key is only detected after the whole object has been consumed,
            // because there is no default to fall back on.
            throw Util.missingProperty("ccapi", "ccapi", reader)
        }

        // Construct and return the ResetPasswordRequest object.
        return ResetPasswordRequest(ccapi)
    }

    /**
     * Serializes a [ResetPasswordRequest] object into a JSON object.
     *
     * @param writer The JSON writer to write to.
     * @param value_ The object to serialize.
     */
    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        if (value_ == null) {
            // Null input is rejected. Callers that need null support must wrap this adapter with
            // nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject() // Begin writing the JSON object.
        writer.name("ccapi") // Write the field name.
        // Serialize the 'ccapi' object into the JSON.
        resetRequestContentAdapter.toJson(writer, value_.ccapi)
        writer.endObject() // End writing the JSON object.
    }

    /**
     * 42 is 21 for "GeneratedJsonAdapter(", 20 for the class name and 1 for ")", so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ResetPasswordRequest")
        append(')')
    }
}
