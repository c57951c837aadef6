/*
 * Converts UltraUdirAddressbookItem values to and from JSON objects with Moshi, sharing one child
 * adapter per value type (Long, UltraRowStatus, String, Boolean) across all thirty fields. Reading
 * matches each key against a fixed options table and stores the decoded value in a local. For
 * every field except status, kr, name and callCode, reading also clears one bit of an Int mask.
 * After the object closes, the mask decides between calling the plain constructor and calling the
 * Kotlin default-argument constructor, which is found by reflection once and cached in a volatile
 * field. Writing emits every field unconditionally, in the same order as the options table.
 */
package com.bratetix.database_ultra.model.addressbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance only while it is being built, to obtain the child adapters. The only
 * state it keeps between calls is the cached reflective constructor.
 */
class UltraUdirAddressbookItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UltraUdirAddressbookItem>() {
    /**
     * The position of each name here is the index that selectName returns. The when branches in
     * fromJson and the mask bit for a field (1 shl index) both depend on this order, so inserting
     * or removing a name shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "addressbookId",
        "status", "kr", "name", "secondName", "description", "callCode", "alias", "macAddress",
        "visible", "isPro", "build", "callType", "accessCode", "validity", "numberOfAccess",
        "startValidity", "endValidity", "enableTimeSlot1", "startHourValidity1",
        "endHourValidity1", "enableTimeSlot2", "startHourValidity2", "endHourValidity2",
        "bitwiseDayValidity", "uuid", "position", "hash", "error")

    /**
     * One adapter serves every Long field (id, addressbookId, kr, build, callType, validity,
     * numberOfAccess, bitwiseDayValidity, uuid, position). The trailing name is only the field
     * label passed to Moshi's lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val ultraRowStatusAdapter: JsonAdapter<UltraRowStatus> =
        moshi.adapter(UltraRowStatus::class.java, emptySet(), "status")

    /**
     * Shared by all thirteen String fields, from name through hash.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Shared by the five Boolean fields: visible, isPro, enableTimeSlot1, enableTimeSlot2 and
     * error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "visible")

    /**
     * Starts null and is filled the first time a JSON object lacks some defaulted key. The
     * volatile write makes the stored reference visible to other threads that call fromJson later.
     */
    @Volatile
    private var constructorRef: Constructor<UltraUdirAddressbookItem>? = null

    /**
     * Returns a fixed label with no field values; 46 only presizes the builder's buffer.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UltraUdirAddressbookItem").append(')')
    }

    /**
     * Reads exactly one JSON object. It throws on an explicit null for any known key, throws if
     * status, kr, name or callCode is absent, and ignores unknown keys. When a key repeats, the
     * later value overwrites the earlier one, and the mask bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): UltraUdirAddressbookItem {
        // For fields that have defaults, these starting values are only placeholders. If the key
        // never appears, the field's mask bit stays set and the constructor computes its own
        // default instead. status, kr, name and callCode start null so that their absence can be
        // detected after the loop.
        var id: Long? = 0L
        var addressbookId: Long? = 0L
        var status: UltraRowStatus? = null
        var kr: Long? = null
        var name: String? = null
        var secondName: String? = null
        var description: String? = null
        var callCode: String? = null
        var alias: String? = null
        var macAddress: String? = null
        var visible: Boolean? = false
        var isPro: Boolean? = false
        var build: Long? = 0L
        var callType: Long? = 0L
        var accessCode: String? = null
        var validity: Long? = 0L
        var numberOfAccess: Long? = 0L
        var startValidity: String? = null
        var endValidity: String? = null
        var enableTimeSlot1: Boolean? = false
        var startHourValidity1: String? = null
        var endHourValidity1: String? = null
        var enableTimeSlot2: Boolean? = false
        var startHourValidity2: String? = null
        var endHourValidity2: String? = null
        var bitwiseDayValidity: Long? = 0L
        var uuid: Long? = 0L
        var position: Long? = 0L
        var hash: String? = null
        var error: Boolean? = false
        // All 32 bits set means "use the default" for every parameter. Each branch below clears
        // its own bit once its key has been read. Bits 30 and 31 belong to no field, and bits 2,
        // 3, 4 and 7 belong to the required fields, so these six bits are never cleared.
        var mask0 = -1
        // Throws if the next token is not the start of an object, so a top-level array or
        // primitive is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the key against the prebuilt options table and returns its
            // index, or -1 for a name that is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its whole value, including any nested object or array,
                    // are consumed so that the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Any Elvis throw here fires on an explicit JSON null, even for fields that have a
                // default. A missing key falls back to the default, but a key sent with a null
                // value is an error.
                0 -> {
                    // id
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    // 0x1.inv() is 0xFFFFFFFE, so the and operation clears only bit 0 and marks id
                    // as supplied by the JSON.
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    // addressbookId
                    addressbookId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("addressbookId", "addressbookId", reader)
                    mask0 = mask0 and (0x2.inv())
                }
                // No mask bit is touched for status, and the same holds for kr, name and callCode.
                // These four have no default, so if one is absent the local stays null and
                // missingProperty is thrown after the loop.
                2 -> {
                    // status
                    status = ultraRowStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                }
                3 -> {
                    // kr
                    kr = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kr", "kr", reader)
                }
                4 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                5 -> {
                    // secondName
                    secondName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondName", "secondName",
                        reader)
                    // Bit 5 matches options index 5. Each later branch clears 1 shl its own index,
                    // up to 0x20000000 for index 29.
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    // description
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    // callCode
                    callCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callCode", "callCode", reader)
                }
                8 -> {
                    // alias
                    alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "alias",
                        reader)
                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    // macAddress
                    macAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("macAddress", "macAddress", reader)
                    mask0 = mask0 and (0x200.inv())
                }
                10 -> {
                    // visible
                    visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
                    mask0 = mask0 and (0x400.inv())
                }
                11 -> {
                    // isPro
                    isPro = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPro", "isPro", reader)
                    mask0 = mask0 and (0x800.inv())
                }
                12 -> {
                    // build
                    build = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("build", "build", reader)
                    mask0 = mask0 and (0x1000.inv())
                }
                13 -> {
                    // callType
                    callType = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callType", "callType", reader)
                    mask0 = mask0 and (0x2000.inv())
                }
                14 -> {
                    // accessCode
                    accessCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessCode", "accessCode", reader)
                    mask0 = mask0 and (0x4000.inv())
                }
                15 -> {
                    // validity
                    validity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validity", "validity", reader)
                    mask0 = mask0 and (0x8000.inv())
                }
                16 -> {
                    // numberOfAccess
                    numberOfAccess = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfAccess", "numberOfAccess", reader)
                    mask0 = mask0 and (0x10000.inv())
                }
                17 -> {
                    // startValidity
                    startValidity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startValidity", "startValidity", reader)
                    mask0 = mask0 and (0x20000.inv())
                }
                18 -> {
                    // endValidity
                    endValidity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endValidity", "endValidity", reader)
                    mask0 = mask0 and (0x40000.inv())
                } 
                19 -> {
                    // enableTimeSlot1
                    enableTimeSlot1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableTimeSlot1", "enableTimeSlot1", reader)
                    mask0 = mask0 and (0x80000.inv())
                }
                20 -> {
                    // startHourValidity1
                    startHourValidity1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startHourValidity1", "startHourValidity1", reader)
                    mask0 = mask0 and (0x100000.inv())
                }
                21 -> {
                    // endHourValidity1
                    endHourValidity1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endHourValidity1", "endHourValidity1", reader)
                    mask0 = mask0 and (0x200000.inv())
                }
                22 -> {
                    // enableTimeSlot2
                    enableTimeSlot2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableTimeSlot2", "enableTimeSlot2", reader)
                    mask0 = mask0 and (0x400000.inv())
                }
                23 -> {
                    // startHourValidity2
                    startHourValidity2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startHourValidity2", "startHourValidity2", reader)
                    mask0 = mask0 and (0x800000.inv())
                }
                24 -> {
                    // endHourValidity2
                    endHourValidity2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endHourValidity2", "endHourValidity2", reader)
                    mask0 = mask0 and (0x1000000.inv())
                }
                25 -> {
                    // bitwiseDayValidity
                    bitwiseDayValidity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitwiseDayValidity", "bitwiseDayValidity", reader)
                    mask0 = mask0 and (0x2000000.inv())
                }
                26 -> {
                    // uuid
                    uuid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and (0x4000000.inv())
                }
                27 -> {
                    // position
                    position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                    mask0 = mask0 and (0x8000000.inv())
                }
                28 -> {
                    // hash
                    hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                    mask0 = mask0 and (0x10000000.inv())
                }
                29 -> {
                    // error
                    error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                    mask0 = mask0 and (0x20000000.inv())
                }
            }
        }
        // Consumes the closing brace; it throws if the object has not been fully read.
        reader.endObject()
        // The mask equals 0xC000009C only when all 26 defaulted keys were present, because only
        // the six never-cleared bits remain set. In that case every defaulted local holds a
        // decoded non-null value, so the !! and as casts below cannot fail and the constructor is
        // called directly. The literal is larger than Int.MAX_VALUE, which makes it a Long, so
        // toInt() turns it into the matching negative Int for the comparison.
        if (mask0 == 0xC000009C.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UltraUdirAddressbookItem(
                id = id!!,
                addressbookId = addressbookId!!,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                kr = kr ?: throw Util.missingProperty("kr", "kr", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                secondName = secondName as String,
                description = description as String,
                callCode = callCode ?: throw Util.missingProperty("callCode", "callCode", reader),
                alias = alias as String,
                macAddress = macAddress as String,
                visible = visible!!,
                isPro = isPro!!,
                build = build!!,
                callType = callType!!,
                accessCode = accessCode as String,
                validity = validity!!,
                numberOfAccess = numberOfAccess!!,
                startValidity = startValidity as String,
                endValidity = endValidity as String,
                enableTimeSlot1 = enableTimeSlot1!!,
                startHourValidity1 = startHourValidity1 as String,
                endHourValidity1 = endHourValidity1 as String,
                enableTimeSlot2 = enableTimeSlot2 as Boolean,
                startHourValidity2 = startHourValidity2 as String,
                endHourValidity2 = endHourValidity2 as String,
                bitwiseDayValidity = bitwiseDayValidity!!,
                uuid = uuid!!,
                position = position!!,
                hash = hash as String,
                error = error!!,
            )
        }
        // This path runs when at least one defaulted key was absent. For example, JSON containing
        // only id, status, kr, name and callCode gives mask 0xFFFFFFFE. Bit 0 is clear, so id
        // comes from the JSON, and every other set bit tells the synthetic constructor to replace
        // that placeholder with the parameter's default.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter list must match the thirty property types in declaration order,
            // followed by the Int mask and DefaultConstructorMarker that Kotlin appends to a
            // constructor with default arguments. If the class's constructor signature changes
            // without this list changing too, the lookup throws NoSuchMethodException.
            localConstructor = UltraUdirAddressbookItem::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                UltraRowStatus::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Two threads arriving here together may each perform the lookup and store an
            // equivalent constructor. Either stored value works for later calls.
            this.constructorRef = localConstructor
        }
        // The required fields are checked again with missingProperty, because this path skips the
        // direct call. The mask goes in as the Int argument and null as the marker argument.
        // Exceptions thrown inside the constructor reach the caller wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(
            id,
            addressbookId,
            status ?: throw Util.missingProperty("status", "status", reader),
            kr ?: throw Util.missingProperty("kr", "kr", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            secondName,
            description,
            callCode ?: throw Util.missingProperty("callCode", "callCode", reader),
            alias,
            macAddress,
            visible,
            isPro,
            build,
            callType,
            accessCode,
            validity,
            numberOfAccess,
            startValidity,
            endValidity,
            enableTimeSlot1,
            startHourValidity1,
            endHourValidity1,
            enableTimeSlot2,
            startHourValidity2,
            endHourValidity2,
            bitwiseDayValidity,
            uuid,
            position,
            hash,
            error,
            mask0,
            null
        )
    }

    /**
     * Writes the item as one JSON object containing all thirty keys. Each value is delegated to
     * the same child adapter that fromJson uses for that field.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: UltraUdirAddressbookItem?
    ) {
        // This adapter does not accept null. Callers that need to write a nullable item must use
        // nullSafe(), which writes a JSON null instead of calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written regardless of its value, in options-table order. When every value
        // reads back non-null, feeding this output to fromJson clears all 26 defaulted bits and
        // takes the direct-constructor path.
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
        writer.name("callCode")
        stringAdapter.toJson(writer, value_.callCode)
        writer.name("alias")
        stringAdapter.toJson(writer, value_.alias)
        writer.name("macAddress")
        stringAdapter.toJson(writer, value_.macAddress)
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("isPro")
        booleanAdapter.toJson(writer, value_.isPro)
        writer.name("build")
        longAdapter.toJson(writer, value_.build)
        writer.name("callType")
        longAdapter.toJson(writer, value_.callType)
        writer.name("accessCode")
        stringAdapter.toJson(writer, value_.accessCode)
        writer.name("validity")
        longAdapter.toJson(writer, value_.validity)
        writer.name("numberOfAccess")
        longAdapter.toJson(writer, value_.numberOfAccess)
        writer.name("startValidity")
        stringAdapter.toJson(writer, value_.startValidity)
        writer.name("endValidity")
        stringAdapter.toJson(writer, value_.endValidity)
        writer.name("enableTimeSlot1")
        booleanAdapter.toJson(writer, value_.enableTimeSlot1)
        writer.name("startHourValidity1")
        stringAdapter.toJson(writer, value_.startHourValidity1)
        writer.name("endHourValidity1")
        stringAdapter.toJson(writer, value_.endHourValidity1)
        writer.name("enableTimeSlot2")
        booleanAdapter.toJson(writer, value_.enableTimeSlot2)
        writer.name("startHourValidity2")
        stringAdapter.toJson(writer, value_.startHourValidity2)
        writer.name("endHourValidity2")
        stringAdapter.toJson(writer, value_.endHourValidity2)
        writer.name("bitwiseDayValidity")
        longAdapter.toJson(writer, value_.bitwiseDayValidity)
        writer.name("uuid")
        longAdapter.toJson(writer, value_.uuid)
        writer.name("position")
        longAdapter.toJson(writer, value_.position)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("error")
        // The error flag is written last, matching its position as the final entry, index 29, in
        // the options table.
        booleanAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
