/*
 * Converts EndpointContent to and from a JSON object with the keys requuid, service, version and
 * replyto. fromJson reads the keys in any order and skips unknown ones. It records in a bitmask
 * which of the two defaulted properties, version and replyto, appeared. When both appeared it
 * calls the plain constructor; otherwise it calls the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes all four keys in a fixed order and
 * rejects a null value.
 */
package com.bratetix.mycomelit.api.services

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
     * Order matters: selectName returns a key's index in this list, which the when branches in
     * fromJson map to properties, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requuid",
        "service",
        "version",
        "replyto"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requuid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "replyto")

    @Volatile
    private var constructorRef: Constructor<EndpointContent>? = null

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for EndpointContent and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("EndpointContent").append(')') }

    override fun fromJson(reader: JsonReader): EndpointContent {
        var requuid: String? = null
        var service: String? = null
        var version: String? = null
        var replyto: String? = null
        // Starts with every bit set; reading version clears bit 2 (0x4) and reading replyto clears
        // bit 3 (0x8), so a bit still set later means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required string fails here with unexpectedNull, before the
                // missing-key check at the end.
                0 -> requuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requuid", "requuid", reader)
                1 -> service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service", "service",
                        reader)

                2 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    // An explicit null for replyto still clears its bit, so the null is kept
                    // instead of the default.
                    replyto = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both version and replyto were read;
        // a payload without replyto leaves mask0 at 0xfffffff7 and takes the reflective branch.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EndpointContent(
                requuid = requuid ?: throw Util.missingProperty("requuid", "requuid", reader),
                service = service ?: throw Util.missingProperty("service", "service", reader),
                version = version as String,
                replyto = replyto
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, cached after the first lookup
            val localConstructor: Constructor<EndpointContent> = this.constructorRef ?:
                EndpointContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameters, then mask0 and a null marker; an unread
            // version is passed as null, and the constructor substitutes the default for each
            // parameter whose bit is set.
            return localConstructor.newInstance(
                requuid ?: throw Util.missingProperty("requuid", "requuid", reader),
                service ?: throw Util.missingProperty("service", "service", reader),
                version,
                replyto,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EndpointContent?) {
        // A null value is rejected instead of being written as JSON null; callers who need null
        // support must wrap the adapter with nullSafe().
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
        writer.name("replyto")
        // A null replyto is handed to the writer, which by Moshi's default drops the name and
        // value unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value.replyto)
        writer.endObject()
    }
}
