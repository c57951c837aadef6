/*
 * Reads and writes SetMyProfile as a JSON object with the keys code, label and data, delegating
 * each value to a Moshi adapter for its type. Code and label are required and must not be null.
 * Data may be null or absent, and in either case profileData becomes null. Unknown keys are
 * skipped, and writing emits code, label and data in that order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetMyProfileJsonAdapter(
    moshi: Moshi
): JsonAdapter<SetMyProfile>() {
    override fun fromJson(reader: JsonReader): SetMyProfile {
        var code: Int? = null
        var label: String? = null
        var profileData: SetMyProfileResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code or label throws unexpectedNull, whereas a missing key
                // throws missingProperty at construction below.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // There is no null check here: the nullable adapter returns null for a JSON null,
                // and an absent data key also leaves profileData null.
                2 -> profileData = nullableSetMyProfileResponseDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetMyProfile(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            profileData = profileData
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetMyProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("data")
        nullableSetMyProfileResponseDataAdapter.toJson(writer, value_.profileData)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("SetMyProfile").append(')')
        }
    }

    /**
     * The order of these names gives the indices 0, 1 and 2 that fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "label",
        "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val nullableSetMyProfileResponseDataAdapter: JsonAdapter<SetMyProfileResponseData?> =
        moshi.adapter(SetMyProfileResponseData::class.java,
        emptySet(), "profileData")
}
