/*
 * Converts SignEndUserResponse to and from a JSON object with Moshi, using three keys: certPem as
 * a string, and intermediateCertFound and validSignature as booleans. fromJson reads keys in any
 * order into nullable locals and skips unknown keys. It builds the result only after the object
 * closes and only if every key was seen with a non-null value. toJson writes the three keys in a
 * fixed order and rejects a null value.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignEndUserResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignEndUserResponse>() {
    /**
     * The order of these strings fixes the indexes selectName returns: 0 certPem, 1
     * intermediateCertFound, 2 validSignature, and -1 for any other key. Reordering them without
     * changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("certPem", "intermediateCertFound", "validSignature")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "certPem")

    /**
     * A single Boolean adapter is shared by both boolean keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "intermediateCertFound")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SignEndUserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SignEndUserResponse {
        var certPem: String? = null
        var intermediateCertFound: Boolean? = null
        var validSignature: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here through unexpectedNull. A key that never
                // appears is caught after endObject by missingProperty instead.
                0 -> certPem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certPem", "certPem", reader)
                1 -> intermediateCertFound = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "intermediateCertFound",
                    "intermediateCertFound",
                    reader,
                )
                2 -> validSignature = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "validSignature",
                    "validSignature",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field has a default. For {"certPem":"x","validSignature":true}, the absent
        // intermediateCertFound makes missingProperty throw.
        return SignEndUserResponse(
            certPem = certPem ?: throw Util.missingProperty("certPem", "certPem", reader),
            intermediateCertFound = intermediateCertFound ?: throw Util.missingProperty(
                "intermediateCertFound",
                "intermediateCertFound",
                reader,
            ),
            validSignature = validSignature ?: throw Util.missingProperty(
                "validSignature",
                "validSignature",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignEndUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certPem")
        stringAdapter.toJson(writer, value_.certPem)
        writer.name("intermediateCertFound")
        booleanAdapter.toJson(writer, value_.intermediateCertFound)
        writer.name("validSignature")
        booleanAdapter.toJson(writer, value_.validSignature)
        writer.endObject()
    }
}
