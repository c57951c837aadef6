/*
 * Converts SiteResponseUserMetadata to and from a JSON object with Moshi, with every property
 * optional. Reading takes keys in any order, matches each against a fixed name table and hands the
 * value to a delegate adapter picked by type, skipping keys it does not know. Writing emits all
 * seven keys in one fixed order, passing even null values to the same delegates. The delegates are
 * resolved once in the constructor and shared by both directions. A null top-level value is
 * rejected, so callers wrap the adapter with nullSafe().
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SiteResponseUserMetadataJsonAdapter (moshi: Moshi)
    : JsonAdapter<SiteResponseUserMetadata>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * silently moves values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authenticationId", "siteAuthenticationId",
            "preferred", "contacts", "tags", "preferredDevices", "notes")
    /**
     * One adapter serves authenticationId, siteAuthenticationId and notes, since they share a type
     * and carry no qualifier annotations (the empty set).
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "authenticationId")
    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null can come
     * through as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "preferred")
    /**
     * The parameterized type lets Moshi choose the element adapter for SiteResponseContact instead
     * of reading a raw List.
     */
    private val nullableListOfSiteResponseContactAdapter: JsonAdapter<List<SiteResponseContact>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            SiteResponseContact::class.java), emptySet(), "contacts")
    /**
     * Shared by tags and preferredDevices, which are both lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * The capacity fits the result exactly: 21 characters for the prefix, 24 for the class name
     * and 1 for the parenthesis make 46.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SiteResponseUserMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): SiteResponseUserMetadata {
        // Every local starts as null and nothing checks presence afterwards, so a key absent from
        // the JSON simply gives a null property.
        var authenticationId: String? = null
        var siteAuthenticationId: String? = null
        var preferred: Boolean? = null
        var contacts: List<SiteResponseContact>? = null
        var tags: List<String>? = null
        var preferredDevices: List<String>? = null
        var notes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the table;
            // if a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> authenticationId = nullableStringAdapter.fromJson(reader)
                1 -> siteAuthenticationId = nullableStringAdapter.fromJson(reader)
                2 -> preferred = nullableBooleanAdapter.fromJson(reader)
                3 -> contacts = nullableListOfSiteResponseContactAdapter.fromJson(reader)
                4 -> tags = nullableListOfStringAdapter.fromJson(reader)
                5 -> preferredDevices = nullableListOfStringAdapter.fromJson(reader)
                6 -> notes = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed so that the reader stays on the
                    // next key; for example an extra "x": 1 is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SiteResponseUserMetadata(
                authenticationId = authenticationId,
                siteAuthenticationId = siteAuthenticationId,
                preferred = preferred,
                contacts = contacts,
                tags = tags,
                preferredDevices = preferredDevices,
                notes = notes
        )
    }

    override fun toJson(writer: JsonWriter, value_: SiteResponseUserMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authenticationId")
        // Null properties still get their name written; whether they come out as JSON null or are
        // dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.authenticationId)
        writer.name("siteAuthenticationId")
        nullableStringAdapter.toJson(writer, value_.siteAuthenticationId)
        writer.name("preferred")
        nullableBooleanAdapter.toJson(writer, value_.preferred)
        writer.name("contacts")
        nullableListOfSiteResponseContactAdapter.toJson(writer, value_.contacts)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("preferredDevices")
        nullableListOfStringAdapter.toJson(writer, value_.preferredDevices)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.endObject()
    }
}
