/*
 * Converts ErrorContent to and from a JSON object with the keys code, action and message. fromJson
 * accepts the keys in any order, skips unknown ones, and tracks in a bitmask whether action
 * appeared. If it did, the regular constructor is called; otherwise the Kotlin defaults
 * constructor is fetched by reflection, cached in constructorRef, and left to supply action's
 * default. A missing code or message, or a JSON null for either, throws. toJson writes the three
 * keys in order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "action",
        "message"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    /**
     * Uses the boxed Integer type so that a JSON null can be read as a null action.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "action")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ErrorContent>? = null

    /**
     * 34 is the exact length: 21 for the prefix, 12 for ErrorContent and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ErrorContent").append(')') }

    override fun fromJson(reader: JsonReader): ErrorContent {
        var code: Int? = null
        var action: Int? = null
        var message: String? = null
        // Only bit 1 (0x2), which stands for action, is ever cleared; all other bits stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> {
                    // Reading action, even as an explicit null, clears its bit so the value read
                    // wins over the default.
                    action = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, meaning action was present; a payload with
        // only code and message keeps mask0 at -1 and takes the reflective branch.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ErrorContent(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                action = action,
                message = message ?: throw Util.missingProperty("message", "message", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, cached after the first lookup
            val localConstructor: Constructor<ErrorContent> = this.constructorRef ?:
                ErrorContent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Integer::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // code is unboxed into the primitive int parameter; action may be null here, and is
            // then replaced by its default because bit 1 is still set.
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                action,
                message ?: throw Util.missingProperty("message", "message", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorContent?) {
        // Null is rejected rather than written; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("action")
        nullableIntAdapter.toJson(writer, value.action)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
