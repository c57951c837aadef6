/*
 * Converts JSON objects to ClientContent values and back with Moshi. fromJson matches each key
 * against the options table and stores the seven string fields in local nullable variables. It
 * builds the value only after the object closes, and toJson writes the same keys in a fixed order.
 * One String adapter, fetched from the Moshi instance at construction, handles every field in both
 * directions. Nulls are refused: a JSON null for a known key, a missing key, or a null value given
 * to toJson each throws.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientContent>() {
    /**
     * selectName returns the position of the key in this list, so this order must match the when
     * branches in fromJson (clientId is 0, deviceType is 6). Adding a field means appending it
     * here and adding a branch with that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId",
        "os", "osVersion", "appId", "appVersion", "deviceVendor", "deviceType")

    /**
     * One adapter serves all seven fields. The empty set means no qualifier annotations, and the
     * name passed is just the first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "clientId")

    /**
     * Capacity 35 is the exact result length: 21 characters for the prefix with its opening
     * bracket, 13 for the type name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ClientContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ClientContent {
        var clientId: String? = null
        var os: String? = null
        var osVersion: String? = null
        var appId: String? = null
        var appVersion: String? = null
        var deviceVendor: String? = null
        var deviceType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null throws here instead of counting as
                    // absent. A repeated key overwrites the earlier value.
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                }
                1 -> {
                    os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                }
                2 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                }
                3 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                }
                4 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                }
                5 -> {
                    deviceVendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceVendor", "deviceVendor", reader)
                }
                6 -> {
                    deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value unread, and the next selectName
                    // would then meet a value where a name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object is consumed, and in this argument
        // order. For example, an object holding only clientId fails on os.
        return ClientContent(
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
                os = os ?: throw Util.missingProperty("os", "os", reader),
                osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
                appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
                appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion",
                        reader),
                deviceVendor = deviceVendor ?: throw Util.missingProperty("deviceVendor",
                        "deviceVendor", reader),
                deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options list, each value passing through the shared
        // String adapter.
        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("os")
        stringAdapter.toJson(writer, value_.os)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceVendor")
        stringAdapter.toJson(writer, value_.deviceVendor)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.endObject()
    }
}
