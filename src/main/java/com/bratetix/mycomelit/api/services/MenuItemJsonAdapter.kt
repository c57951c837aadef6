/*
 * Converts MenuItem objects to and from JSON objects with Moshi, handing each field to a per-type
 * adapter that is fetched from the Moshi instance once, at construction. Reading walks the
 * object's keys a single time, matches each against a fixed name table by index, and keeps every
 * decoded value in a local variable. The MenuItem is built only after the closing brace. Writing
 * emits all eight keys in a fixed order, and children go through a list adapter that Moshi
 * resolves for MenuItem elements.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItem>() {
    /**
     * Each name's position here is the case number fromJson matches on, so reordering this list
     * means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
        "value", "target", "parameters", "enabled", "children")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This one adapter serves name, type, value and target; the trailing "name" argument only
     * labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableParametersAdapter: JsonAdapter<Parameters?> =
        moshi.adapter(Parameters::class.java, emptySet(), "parameters")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    private val listOfNullableMenuItemAdapter: JsonAdapter<List<MenuItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(),
            "children")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MenuItem").append(')')
    }

    /**
     * A JSON null for any field except parameters throws at once, while a key that never appears
     * throws only after the whole object is read. If a key repeats, the last value wins. For
     * example, in {"id":1,"extra":2,...} the name "extra" selects -1 and is skipped.
     */
    override fun fromJson(reader: JsonReader): MenuItem {
        var id: Int? = null
        var name: String? = null
        var type: String? = null
        var value__: String? = null
        var target: String? = null
        var parameters: Parameters? = null
        var enabled: Boolean? = null
        var children: List<MenuItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)

                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)

                3 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)

                4 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
                    "target", reader)

                // Parameters is the only field allowed to be null or absent, and both cases leave
                // it null in the result.
                5 -> parameters = nullableParametersAdapter.fromJson(reader)
                6 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                    "enabled", reader)

                7 -> children = listOfNullableMenuItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("children", "children", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after this call, so a missing one is reported with the
        // reader already past the object.
        reader.endObject()
        return MenuItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader),
            parameters = parameters,
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            children = children ?: throw Util.missingProperty("children", "children", reader)
        )
    }

    /**
     * Keys are written in the same order as the options table, and every field is always written,
     * so the output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: MenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("target")
        stringAdapter.toJson(writer, value_.target)
        writer.name("parameters")
        nullableParametersAdapter.toJson(writer, value_.parameters)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("children")
        listOfNullableMenuItemAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
