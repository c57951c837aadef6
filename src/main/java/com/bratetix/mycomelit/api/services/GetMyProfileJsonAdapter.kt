/*
 * Converts GetMyProfile to and from JSON with Moshi. fromJson walks the object once and matches
 * each name against the options table. It hands each value to the int, string or nullable
 * profile-data adapter and skips unknown names. It then builds the object, and fails if code or
 * label never appeared. toJson writes all three keys in fixed order, and writes data even when it
 * is null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMyProfileJsonAdapter(moshi: Moshi) : JsonAdapter<GetMyProfile>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is code, 1 is label, 2 is data.
   * Reordering this list without changing those branches sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "label", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableMyProfileDataAdapter: JsonAdapter<MyProfileData?> =
      moshi.adapter(MyProfileData::class.java, emptySet(), "profileData")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GetMyProfile").append(')') }

  public override fun fromJson(reader: JsonReader): GetMyProfile {
    var code: Int? = null
    var label: String? = null
    var profileData: MyProfileData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for code is rejected here. A key that is missing entirely fails
        // later, when the object is built.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // Null is accepted here, so a data key that is missing or null leaves profileData null.
        2 -> profileData = nullableMyProfileDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetMyProfile(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        profileData = profileData,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetMyProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("data")
    nullableMyProfileDataAdapter.toJson(writer, value_.profileData)
    writer.endObject()
  }
}
