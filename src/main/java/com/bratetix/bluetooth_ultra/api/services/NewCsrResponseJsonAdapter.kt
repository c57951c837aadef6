/*
 * Reads and writes NewCsrResponse as a JSON object with three required string keys: csrPem,
 * signature and authorityKeyIdentifier. One string adapter serves all three. An explicit null
 * throws as soon as it is read. A missing key throws only after the object closes, and unknown
 * keys are skipped. toJson always writes the three keys in the same order.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewCsrResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewCsrResponse>() {
    /**
     * selectName indices follow this order: 0 is csrPem, 1 is signature and 2 is
     * authorityKeyIdentifier.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("csrPem", "signature", "authorityKeyIdentifier")

    /**
     * The "csrPem" argument only labels the adapter; the same instance reads and writes all three
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "csrPem")

    /**
     * Capacity 36 fits "GeneratedJsonAdapter(NewCsrResponse)": 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NewCsrResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NewCsrResponse {
        var csrPem: String? = null
        var signature: String? = null
        var authorityKeyIdentifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a null value throws here at
                // once.
                0 -> csrPem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("csrPem", "csrPem", reader)
                1 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                2 -> authorityKeyIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "authorityKeyIdentifier",
                    "authorityKeyIdentifier",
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
        // Missing fields are checked in declaration order, so if both csrPem and signature are
        // absent, the error names csrPem.
        return NewCsrResponse(
            csrPem = csrPem ?: throw Util.missingProperty("csrPem", "csrPem", reader),
            signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
            authorityKeyIdentifier = authorityKeyIdentifier ?: throw Util.missingProperty(
                "authorityKeyIdentifier",
                "authorityKeyIdentifier",
                reader,
            ),
        )
    }

    /**
     * A null value throws rather than writing JSON null; nullSafe() wraps the adapter when null
     * must be written.
     */
    override fun toJson(writer: JsonWriter, value_: NewCsrResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("csrPem")
        stringAdapter.toJson(writer, value_.csrPem)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("authorityKeyIdentifier")
        stringAdapter.toJson(writer, value_.authorityKeyIdentifier)
        writer.endObject()
    }
}
