/*
 * Converts ConfigurationSettings to and from JSON with the keys status, success and data. fromJson
 * collects each known member into a local variable and skips unknown ones. After the object
 * closes, it requires status and success and lets the menu stay null. toJson writes the three
 * names in a fixed order, and the menu adapter handles the nested object.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigurationSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigurationSettings>() {
    /**
     * The order fixes the indices 0, 1 and 2 that the when branches in fromJson expect, so
     * reordering these names would route values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "success",
            "data",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "success",
        )
    private val nullableConfigurationMenuAdapter: JsonAdapter<ConfigurationMenu?> =
        moshi.adapter(
            ConfigurationMenu::class.java,
            emptySet(),
            "menuData",
        )

    /**
     * The capacity 43 is 21 characters of "GeneratedJsonAdapter(", plus 21 of
     * "ConfigurationSettings", plus 1 for ")".
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("ConfigurationSettings").append(')')
        }

    override fun fromJson(reader: JsonReader): ConfigurationSettings {
        var status: Int? = null
        var success: Boolean? = null
        var menuData: ConfigurationMenu? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null status throws here, while a missing status is caught only
                // after the loop.
                0 -> status =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                1 -> success =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader,
                    )
                // The menu has no null check, so an absent "data" and an explicit null both leave
                // it null.
                2 -> menuData = nullableConfigurationMenuAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both required fields are checked here, so {"status":200} with no success key throws a
        // missing-property error.
        return ConfigurationSettings(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader),
            menuData = menuData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConfigurationSettings?,
    ) {
        if (value_ == null) {
            // Only non-null values are written, and a nullSafe wrapper is needed to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        nullableConfigurationMenuAdapter.toJson(writer, value_.menuData)
        writer.endObject()
    }
}
