/*
 * Converts ConfigurationMenu to and from a JSON object whose only known key is "menuItems", and
 * hands the list itself to a Moshi adapter for List<MenuItem>. fromJson walks every member, keeps
 * the list from "menuItems" and skips any other key. It throws when that key is null or absent.
 * toJson writes that single key and refuses a null menu.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigurationMenuJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigurationMenu>() {
    /**
     * The position in this list is the index selectName returns, so "menuItems" is 0 and any other
     * name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("menuItems")

    private val listOfMenuItemAdapter: JsonAdapter<List<MenuItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MenuItem::class.java,
            ),
            emptySet(),
            "menuItems",
        )

    /**
     * The capacity 39 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
     * 17 of "ConfigurationMenu" and 1 for ")".
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ConfigurationMenu").append(')')
        }

    override fun fromJson(reader: JsonReader): ConfigurationMenu {
        var menuItems: List<MenuItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and a repeated key replaces the earlier list.
                0 -> menuItems = listOfMenuItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "menuItems",
                    "menuItems",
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
        // An object that lacks the key, such as {}, fails here instead of producing a menu.
        return ConfigurationMenu(
            menuItems = menuItems ?: throw Util.missingProperty("menuItems", "menuItems", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConfigurationMenu?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menuItems")
        listOfMenuItemAdapter.toJson(writer, value_.menuItems)
        writer.endObject()
    }
}
