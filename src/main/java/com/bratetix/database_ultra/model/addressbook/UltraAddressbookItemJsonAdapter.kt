/*
 * Reads and writes UltraAddressbookItem as a JSON object with Moshi, handing each field to a
 * per-type adapter built once in the constructor. fromJson matches keys to the options table by
 * index and collects values into local nullable variables. After endObject it checks the required
 * fields and builds the item. Only id has a default, so a bitmask records whether id was read, and
 * that mask chooses between a plain constructor call and a reflective call through a
 * defaults-aware constructor cached in constructorRef.
 */
package com.bratetix.database_ultra.model.addressbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltraAddressbookItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltraAddressbookItem>() {
    /**
     * The key order fixes the indices that selectName returns and the when branches in fromJson
     * match on, so reordering or inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "subType", "cardType",
        "ecKeyType", "accessCodeLength", "bleDeviceMacAddress", "sorting", "uuid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val ultraBleDeviceTypeAdapter: JsonAdapter<UltraBleDeviceType> =
        moshi.adapter(UltraBleDeviceType::class.java, emptySet(), "type")

    private val ultraBleDeviceSubTypeAdapter: JsonAdapter<UltraBleDeviceSubType> =
        moshi.adapter(UltraBleDeviceSubType::class.java, emptySet(), "subType")

    private val ultraBleDeviceCardTypeAdapter: JsonAdapter<UltraBleDeviceCardType> =
        moshi.adapter(UltraBleDeviceCardType::class.java, emptySet(), "cardType")

    private val ultraBleDeviceElectronicKeyAdapter: JsonAdapter<UltraBleDeviceElectronicKey> =
        moshi.adapter(UltraBleDeviceElectronicKey::class.java, emptySet(), "ecKeyType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "accessCodeLength")

    /**
     * Shared by bleDeviceMacAddress and uuid; Moshi's built-in String adapter is null-safe, so
     * fromJson yields null for a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bleDeviceMacAddress")

    private val ultraAddressbookSortingAdapter: JsonAdapter<UltraAddressbookSorting> =
        moshi.adapter(UltraAddressbookSorting::class.java, emptySet(), "sorting")

    /**
     * Keeps the defaults-aware constructor after the first lookup so later reads that omit id skip
     * the reflective search; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<UltraAddressbookItem>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UltraAddressbookItem").append(')')
    }

    override fun fromJson(reader: JsonReader): UltraAddressbookItem {
        var id: Long = 0L

        var name: String? = null
        var type: UltraBleDeviceType? = null
        var subType: UltraBleDeviceSubType? = null
        var cardType: UltraBleDeviceCardType? = null
        var ecKeyType: UltraBleDeviceElectronicKey? = null
        var accessCodeLength: Int? = null
        var bleDeviceMacAddress: String? = null
        var sorting: UltraAddressbookSorting? = null
        var uuid: String? = null
        // All 32 bits are set and only bit 0, standing for id, is used; a set bit means the
        // parameter was not supplied and takes its declared default.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // A key repeated in the input is read again, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null id fails here with unexpectedNull, unlike an absent key,
                    // which leaves id to its default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0, so -1 (0xffffffff) becomes 0xfffffffe, marking id as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> type = ultraBleDeviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                3 -> subType = ultraBleDeviceSubTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subType", "subType", reader
                )

                4 -> cardType = ultraBleDeviceCardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardType", "cardType", reader
                )

                5 -> ecKeyType =
                    ultraBleDeviceElectronicKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ecKeyType", "ecKeyType", reader
                    )

                6 -> accessCodeLength =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessCodeLength", "accessCodeLength", reader
                    )

                // No null check: a JSON null and an absent key both leave the field null, and it
                // is passed on as is.
                7 -> bleDeviceMacAddress = nullableStringAdapter.fromJson(reader)
                8 -> sorting =
                    ultraAddressbookSortingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sorting", "sorting", reader
                    )

                9 -> uuid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equality holds only when id was read: input with an id key gives 0xfffffffe and takes
        // this branch, while input without one leaves -1 and goes to the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST") return UltraAddressbookItem(
                id = id,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                subType = subType ?: throw Util.missingProperty("subType", "subType", reader),
                cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                ecKeyType = ecKeyType ?: throw Util.missingProperty("ecKeyType", "ecKeyType", reader),
                accessCodeLength = accessCodeLength ?: throw Util.missingProperty(
                    "accessCodeLength", "accessCodeLength", reader
                ),
                bleDeviceMacAddress = bleDeviceMacAddress,
                sorting = sorting ?: throw Util.missingProperty(
                    "sorting", "sorting", reader
                ),
                uuid = uuid
            )
        } else {
            // There are default parameters, use the constructor with Java default-constructor markers.
            @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?: UltraAddressbookItem::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                UltraBleDeviceType::class.java,
                UltraBleDeviceSubType::class.java,
                UltraBleDeviceCardType::class.java,
                UltraBleDeviceElectronicKey::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                UltraAddressbookSorting::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Arguments follow the parameter order, then mask0 with bit 0 set so id takes its
            // default, then null in the marker slot.
            return localConstructor.newInstance(
                id,
                name ?: throw Util.missingProperty("name", "name", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                subType ?: throw Util.missingProperty("subType", "subType", reader),
                cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                ecKeyType ?: throw Util.missingProperty("ecKeyType", "ecKeyType", reader),
                accessCodeLength ?: throw Util.missingProperty(
                    "accessCodeLength", "accessCodeLength", reader
                ),
                bleDeviceMacAddress,
                sorting ?: throw Util.missingProperty(
                    "sorting", "sorting", reader
                ),
                uuid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UltraAddressbookItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, in the same order as the options keys; whether a null
        // bleDeviceMacAddress or uuid appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        ultraBleDeviceTypeAdapter.toJson(writer, value_.type)
        writer.name("subType")
        ultraBleDeviceSubTypeAdapter.toJson(writer, value_.subType)
        writer.name("cardType")
        ultraBleDeviceCardTypeAdapter.toJson(writer, value_.cardType)
        writer.name("ecKeyType")
        ultraBleDeviceElectronicKeyAdapter.toJson(writer, value_.ecKeyType)
        writer.name("accessCodeLength")
        intAdapter.toJson(writer, value_.accessCodeLength)
        writer.name("bleDeviceMacAddress")
        nullableStringAdapter.toJson(writer, value_.bleDeviceMacAddress)
        writer.name("sorting")
        ultraAddressbookSortingAdapter.toJson(writer, value_.sorting)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
