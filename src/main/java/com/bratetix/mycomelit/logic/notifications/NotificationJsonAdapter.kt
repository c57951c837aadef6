/*
 * Reads and writes Notification as a JSON object with keys sound, title and body. Reading records
 * in a bit mask which keys appeared, then builds the object with the primary constructor when all
 * three did, or else with Kotlin's default-arguments constructor found by reflection so missing
 * keys keep their defaults. Sound and title may not be JSON null; body may.
 */
package com.bratetix.mycomelit.logic.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    /**
     * Index order matches the branches in fromJson: 0 sound, 1 title, 2 body.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sound", "title", "body")

    /**
     * Shared by sound and title; a JSON null there is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sound",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "body",
    )

    @Volatile
    private var constructorRef: Constructor<Notification>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Notification {
        // All bits start set; reading sound, title or body clears bit 0, 1 or 2, and a still-set
        // bit tells the default-arguments constructor to use that default.
        var mask0 = -1
        var sound: String? = null
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sound = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sound",
                        "sound",
                        reader,
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so every key was present. JSON with
        // only title gives -3, so the reflective path runs with sound default and body null.
        return if (mask0 == 0xfffffff8.toInt()) {
            Notification(sound!!, title!!, body)
        } else {
            val localConstructor: Constructor<Notification> = this.constructorRef ?:
                Notification::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only tells this constructor's
            // signature apart.
            localConstructor.newInstance(sound, title, body, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Notification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sound")
        stringAdapter.toJson(writer, value.sound)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
