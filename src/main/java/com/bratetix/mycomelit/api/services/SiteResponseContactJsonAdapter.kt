/*
 * Converts SiteResponseContact to and from a JSON object with Moshi. Every field is nullable, so a
 * single nullable string adapter serves all six keys, and neither a missing nor a null value
 * raises an error in fromJson. Unknown keys are skipped, and toJson writes the six keys back in a
 * fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SiteResponseContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SiteResponseContact>() {
    /**
     * Position in this list is the index each when branch in fromJson expects, from 0 for name to
     * 5 for role.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "surname", "phone",
        "mobile", "email", "role")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SiteResponseContact").append(')')
    }

    /**
     * For {"name":"X","extra":1} the result has name "X", extra is skipped and the other five
     * fields stay null; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SiteResponseContact {
        var name: String? = null
        var surname: String? = null
        var phone: String? = null
        var mobile: String? = null
        var email: String? = null
        var role: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> surname = nullableStringAdapter.fromJson(reader)
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 -> mobile = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> role = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The contact is built only after the object is closed, with no required-field checks,
        // since every property accepts null.
        reader.endObject()
        return SiteResponseContact(
            name = name,
            surname = surname,
            phone = phone,
            mobile = mobile,
            email = email,
            role = role
        )
    }

    /**
     * Throws on a null contact instead of writing JSON null; wrap the adapter with nullSafe() for
     * that.
     */
    override fun toJson(writer: JsonWriter, value_: SiteResponseContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // Null fields are still passed to the writer; whether their keys appear depends on its
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }
}
