/*
 * Converts UltraUxyAddressbookItem to and from JSON objects using four value adapters taken from
 * the supplied Moshi instance. fromJson reads keys in any order, matches them by index against a
 * fixed name table, rejects explicit nulls, and tracks in a bit mask which of the two defaulted
 * fields, hash and error, were seen. When both were present it calls the primary constructor.
 * Otherwise it uses a reflectively found constructor that takes the mask and fills in defaults,
 * and caches that constructor for later calls. toJson writes every field in a set order.
 */
package com.bratetix.database_ultra.model.addressbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltraUxyAddressbookItemJsonAdapter(moshi: Moshi) : JsonAdapter<UltraUxyAddressbookItem>() {

    /**
     * The position of each name here is the index that selectName returns, so the branch numbers
     * in fromJson must follow this order; inserting or reordering names shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "addressbookId",
        "status",
        "kr",
        "name",
        "secondName",
        "description",
        "visible",
        "uuid",
        "position",
        "hash",
        "error",
    )

    /**
     * One Long adapter serves id, addressbookId, kr, uuid and position, just as the String adapter
     * serves name, secondName, description and hash.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val ultraRowStatusAdapter: JsonAdapter<UltraRowStatus> =
        moshi.adapter(UltraRowStatus::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "visible")

    @Volatile
    private var constructorRef: Constructor<UltraUxyAddressbookItem>? = null

    override fun fromJson(reader: JsonReader): UltraUxyAddressbookItem {
        var id: Long? = null
        var addressbookId: Long? = null
        var status: UltraRowStatus? = null
        var kr: Long? = null
        var name: String? = null
        var secondName: String? = null
        var description: String? = null
        var visible: Boolean? = null
        var uuid: Long? = null
        var position: Long? = null
        var hash: String? = null
        // error begins as false rather than null, so it is never null when passed on, even if the
        // key is absent.
        var error: Boolean? = false
        // All 32 bits start set; bit 10 stands for the hash parameter and bit 11 for error, and a
        // set bit tells the defaults constructor to use the declared default for that parameter.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)

                    // A JSON null for any field throws instead of being stored, because no
                    // property of the item accepts null.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    addressbookId = longAdapter.fromJson(reader)

                    if (addressbookId == null) {
                        throw Util.unexpectedNull("addressbookId", "addressbookId", reader)
                    }
                }
                2 -> {
                    status = ultraRowStatusAdapter.fromJson(reader)

                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                3 -> {
                    kr = longAdapter.fromJson(reader)

                    if (kr == null) {
                        throw Util.unexpectedNull("kr", "kr", reader)
                    }
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)

                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                5 -> {
                    secondName =
                        stringAdapter.fromJson(reader)

                    if (secondName == null) {
                        throw Util.unexpectedNull("secondName", "secondName", reader)
                    }
                }
                6 -> {
                    description =
                        stringAdapter.fromJson(reader)

                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                7 -> {
                    visible = booleanAdapter.fromJson(reader)
                    if (visible == null) {
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                }
                8 -> {
                    uuid = longAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                }
                9 -> {
                    position = longAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                10 -> {
                    hash = stringAdapter.fromJson(reader)

                    if (hash == null) {
                        throw Util.unexpectedNull("hash", "hash", reader)
                    }

                    // Clearing bit 10 (0x400) records that hash was read, so its value is kept
                    // instead of the default.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    error = booleanAdapter.fromJson(reader)

                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }

                    // Clearing bit 11 (0x800) records that error was read.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Keys outside the table are dropped together with their values, so extra
                    // fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffff3ff is the full mask with bits 10 and 11 both cleared, meaning hash and error
        // were both read, so the primary constructor can be called directly. Example: input with
        // hash but no error leaves 0xfffffbff, which differs, so the else branch runs and error
        // takes its default.
        if (mask0 == 0xfffff3ff.toInt()) {
            return UltraUxyAddressbookItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                addressbookId = addressbookId ?: throw Util.missingProperty(
                    "addressbookId",
                    "addressbookId",
                    reader
                ),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                kr = kr ?: throw Util.missingProperty("kr", "kr", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                secondName = secondName ?: throw Util.missingProperty(
                    "secondName",
                    "secondName",
                    reader
                ),
                description = description ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader
                ),
                visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                hash = hash as String,
                error = error!!,
            )
        } else {
            // The lookup asks for the twelve property types, then an int for the mask and then the
            // marker type, which is the signature of the Kotlin constructor that applies default
            // values.
            val localConstructor = constructorRef ?: UltraUxyAddressbookItem::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                UltraRowStatus::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // A required key that never appeared throws here and names the missing property; hash
            // can still be null at this point, which is accepted because its mask bit is set and
            // its default replaces it.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                addressbookId ?: throw Util.missingProperty(
                    "addressbookId",
                    "addressbookId",
                    reader
                ),
                status ?: throw Util.missingProperty("status", "status", reader),
                kr ?: throw Util.missingProperty("kr", "kr", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                secondName ?: throw Util.missingProperty(
                    "secondName",
                    "secondName",
                    reader
                ),
                description ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader
                ),
                visible ?: throw Util.missingProperty("visible", "visible", reader),
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                position ?: throw Util.missingProperty("position", "position", reader),
                hash,
                error,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UltraUxyAddressbookItem?) {
        // A null item throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field, hash and error included, is written in the same order as the name table, so
        // the output always has all twelve keys, and reading it back takes the direct constructor
        // path.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("addressbookId")
        longAdapter.toJson(writer, value_.addressbookId)
        writer.name("status")
        ultraRowStatusAdapter.toJson(writer, value_.status)
        writer.name("kr")
        longAdapter.toJson(writer, value_.kr)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("secondName")
        stringAdapter.toJson(writer, value_.secondName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("uuid")
        longAdapter.toJson(writer, value_.uuid)
        writer.name("position")
        longAdapter.toJson(writer, value_.position)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("error")
        booleanAdapter.toJson(writer, value_.error)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 45 only presizes the builder; the result reads
        // GeneratedJsonAdapter(UltraUxyAddressbookItem).
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("UltraUxyAddressbookItem")
            append(')')
        }
    }
}
