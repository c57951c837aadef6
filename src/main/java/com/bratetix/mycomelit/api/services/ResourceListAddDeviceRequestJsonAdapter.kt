/*
 * Converts ResourceListAddDeviceRequest to and from a JSON object. fromJson collects each known
 * field into a nullable local and builds the object only after endObject. That order means the
 * checks for the three required strings run once the whole object has been consumed. The non-null
 * fields use stringAdapter, while siteAuthenticationId uses nullableStringAdapter, and unknown
 * names are skipped. toJson writes all four names in declaration order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResourceListAddDeviceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResourceListAddDeviceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId32",
        "name",
        "resourceContext",
        "siteAuthenticationId",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "deviceId32",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "siteAuthenticationId",
        )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ResourceListAddDeviceRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ResourceListAddDeviceRequest {
        // The locals start as null so that a required key that never appeared can be detected when
        // the object is built.
        var deviceId32: String? = null
        var name: String? = null
        var resourceContext: String? = null
        var siteAuthenticationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present with a JSON null fails here at once with
                // unexpectedNull, before any later keys are read; for example, {"deviceId32":null}
                // fails at this point.
                0 -> deviceId32 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId32", "deviceId32", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> resourceContext = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resourceContext", "resourceContext",
                        reader)

                // siteAuthenticationId may be null or absent, and both cases leave it null.
                3 -> siteAuthenticationId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw missingProperty here:
        // {"deviceId32":"a","name":"b"} fails on resourceContext.
        return ResourceListAddDeviceRequest(
            deviceId32 = deviceId32 ?: throw Util.missingProperty("deviceId32", "deviceId32", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            resourceContext = resourceContext ?: throw Util.missingProperty("resourceContext",
                "resourceContext", reader),
            siteAuthenticationId = siteAuthenticationId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceListAddDeviceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId32")
        stringAdapter.toJson(writer, value_.deviceId32)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("resourceContext")
        stringAdapter.toJson(writer, value_.resourceContext)
        // A null siteAuthenticationId still goes through the writer, whose own settings decide
        // whether the null entry is written out.
        writer.name("siteAuthenticationId")
        nullableStringAdapter.toJson(
            writer,
            value_.siteAuthenticationId,
        )
        writer.endObject()
    }
}
