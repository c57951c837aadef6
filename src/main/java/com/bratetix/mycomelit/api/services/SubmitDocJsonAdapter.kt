/*
 * Converts SubmitDoc to and from a JSON object with Moshi, requiring all three string fields.
 * Reading matches keys by index in a name table, skips unknown keys, and fails at once on a JSON
 * null. After the object closes, it fails if any field never appeared. Writing always emits the
 * three keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitDocJsonAdapter (moshi: Moshi)
    : JsonAdapter<SubmitDoc>() {
    /**
     * The index order sets the mapping: 0 is uuid, 1 is "submitStatus" into isoLanguageCode, and 2
     * is "submittedLanguage" into address.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "submitStatus",
            "submittedLanguage")
    /**
     * A single non-null String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "uuid")

    /**
     * 21 characters for the prefix, 9 for the class name and 1 for the parenthesis give the exact
     * capacity of 31.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("SubmitDoc").append(')')
        }

    override fun fromJson(reader: JsonReader): SubmitDoc {
        var uuid: String? = null
        var isoLanguageCode: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null such as {"uuid": null} throws right away, naming both the
                // Kotlin property and the JSON key.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                1 -> isoLanguageCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull( "isoLanguageCode", "submitStatus", reader)
                2 -> address = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("address", "submittedLanguage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here; for example {"uuid":"a","submitStatus":"b"}
        // fails on address/submittedLanguage.
        return SubmitDoc(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                isoLanguageCode = isoLanguageCode ?: throw Util.missingProperty("isoLanguageCode",
                        "submitStatus", reader),
                address = address ?: throw Util.missingProperty("address", "submittedLanguage",
                        reader)
        )
    }

    /**
     * The null check guards only the top-level value; every field is non-null by construction.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitDoc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("submitStatus")
        stringAdapter.toJson(writer, value_.isoLanguageCode)
        writer.name("submittedLanguage")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
