/*
 * Adapter for a type with no properties. fromJson requires a JSON object, consumes and discards
 * every entry in it, and returns a new empty instance. toJson writes an empty object, and a null
 * value throws unless the adapter is wrapped with nullSafe.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResourceListDeviceEmptyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResourceListDeviceEmptyResponse>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each entry takes the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ResourceListDeviceEmptyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ResourceListDeviceEmptyResponse {
        // A body that is not an object, such as an array, makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResourceListDeviceEmptyResponse(
                    )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceListDeviceEmptyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
