/*
 * Converts DpcpMessage to and from JSON with Moshi. It reads the keys sound, title and body in any
 * order and skips all other keys. fromJson marks each key it sees in a bit mask. When all three
 * keys appear it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor through reflection, so missing fields take the data-class defaults. toJson writes
 * the three names in a fixed order.
 */
package com.bratetix.mycomelit.logic.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DpcpMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DpcpMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sound", "title", "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sound")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "body")

  @Volatile
  private var constructorRef: Constructor<DpcpMessage>? = null

  /**
   * The capacity 33 is exactly the length of "GeneratedJsonAdapter(DpcpMessage)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DpcpMessage").append(')') }

  override fun fromJson(reader: JsonReader): DpcpMessage? {
    var sound: String? = null
    var title: String? = null
    var body: String? = null
    // All bits start set; each key that is read clears its bit (sound 1, title 2, body 4). A bit
    // that is still set tells the constructor to use that default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for sound or title throws; a missing key is allowed and gets its
          // default.
          sound = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sound", "sound",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // All three properties were present: call the primary constructor directly
    if (mask0 == -0x8) {
      return DpcpMessage(
        sound = sound!!,
        title = title!!,
        body = body
      )
    } else {
      // Example: only title present gives mask0 = -1 and not 2 = -3, so bits 1 and 4 stay set and
      // sound and body take defaults. The last constructor argument is the marker parameter,
      // passed as null.
      val localConstructor: Constructor<DpcpMessage> = this.constructorRef ?:
          DpcpMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        sound,
        title,
        body,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DpcpMessage?) {
    if (value_ == null) {
      // Null values are rejected here; wrap the adapter with nullSafe() to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sound")
    stringAdapter.toJson(writer, value_.sound)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
