/*
 * Reads and writes EndpointContent as a JSON object with the string keys requuid, service and
 * version. fromJson rejects an explicit null as soon as it is read, and rejects a missing requuid
 * or service only after the object closes. A missing version is recorded in a bit mask. In that
 * case a reflective constructor, looked up once and then cached, lets EndpointContent supply its
 * own version default.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndpointContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EndpointContent>() {
    /**
     * selectName returns the position in this list, so 0 is requuid, 1 is service and 2 is
     * version, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requuid",
        "service",
        "version"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requuid")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads that race
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EndpointContent>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("EndpointContent").append(')') }

    override fun fromJson(reader: JsonReader): EndpointContent {
        var requuid: String? = null
        var service: String? = null
        var version: String? = null
        // Every bit starts set, and only bit 2, which stands for the third parameter version, is
        // ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> requuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requuid", "requuid", reader)
                1 -> service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service", "service",
                        reader)

                2 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    // Example: -1 and the inverse of 4 gives 0xfffffffb, the exact value that the
                    // check after endObject looks for.
                    mask0 = mask0 and (0x00000004).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EndpointContent(
                requuid = requuid ?: throw Util.missingProperty("requuid", "requuid", reader),
                service = service ?: throw Util.missingProperty("service", "service", reader),
                version = version as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, cached after the first lookup
            val localConstructor: Constructor<EndpointContent> = this.constructorRef ?:
                EndpointContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Here bit 2 is still set and version is null, so the mask tells the constructor to
            // use its default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                requuid ?: throw Util.missingProperty("requuid", "requuid", reader),
                service ?: throw Util.missingProperty("service", "service", reader),
                version,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EndpointContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requuid")
        stringAdapter.toJson(writer, value.requuid)
        writer.name("service")
        stringAdapter.toJson(writer, value.service)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
