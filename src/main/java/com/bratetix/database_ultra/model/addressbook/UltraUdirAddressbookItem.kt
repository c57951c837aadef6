/*
 * Holds one Udir address book entry and converts it four ways. Moshi handles JSON through the
 * generated adapter, and CREATOR with writeToParcel handles the Android Parcel. toCsvContent
 * builds a 25-column CSV row, and toString builds a comma-joined string that toHash digests with
 * SHA-256. Because a Parcel carries no field names, the parcel reader and writer must list the
 * fields in the same order. Equality and hashCode rest only on id and the stored hash; contains
 * serves text search and isEditable gates edits on the MAC address.
 */
package com.bratetix.database_ultra.model.addressbook

import android.os.Parcel
import android.os.Parcelable
import com.bratetix.extensions.ext.toUdirCsvValue
import com.bratetix.extensions.utils.HashUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, JSON must supply status, kr, name and callCode, since they have no
 * defaults; every other missing field takes its constructor default.
 */
@JsonClass(generateAdapter = true)
data class UltraUdirAddressbookItem(
    @Json(name = "id") override val id: Long = 0L,
    @Json(name = "addressbookId") override val addressbookId: Long = 0L,
    @Json(name = "status") override val status: UltraRowStatus,
    @Json(name = "kr") override val kr: Long,
    @Json(name = "name") override val name: String,
    @Json(name = "secondName") override val secondName: String = "",
    @Json(name = "description") override val description: String = "",
    @Json(name = "callCode") val callCode: String,
    @Json(name = "alias") val alias: String = "",
    @Json(name = "macAddress") val macAddress: String = "00:00:00:00:00:00",
    @Json(name = "visible") override val visible: Boolean = true,
    @Json(name = "isPro") val isPro: Boolean = false,
    @Json(name = "build") val build: Long = 0L,
    @Json(name = "callType") val callType: Long = 1L,
    @Json(name = "accessCode") val accessCode: String = "",
    @Json(name = "validity") val validity: Long = 0x00,
    @Json(name = "numberOfAccess") val numberOfAccess: Long = 0x00,
    @Json(name = "startValidity") val startValidity: String = "1900-01-01",
    @Json(name = "endValidity") val endValidity: String = "1900-01-01",
    @Json(name = "enableTimeSlot1") val enableTimeSlot1: Boolean = false,
    @Json(name = "startHourValidity1") val startHourValidity1: String = "20/02/2000 00:00:00",
    @Json(name = "endHourValidity1") val endHourValidity1: String = "20/02/2000 00:00:00",
    @Json(name = "enableTimeSlot2") val enableTimeSlot2: Boolean = false,
    @Json(name = "startHourValidity2") val startHourValidity2: String = "20/02/2000 00:00:00",
    @Json(name = "endHourValidity2") val endHourValidity2: String = "20/02/2000 00:00:00",
    @Json(name = "bitwiseDayValidity") val bitwiseDayValidity: Long = 0b00000000,
    @Json(name = "uuid") override val uuid: Long = -1L,
    @Json(name = "position") override val position: Long = 0L,
    @Json(name = "hash") override val hash: String = "",
    @Json(name = "error") override val error: Boolean = false
) : UltraUxyAddressbookItem(
    id = id,
    addressbookId = addressbookId,
    status = status,
    kr = kr,
    name = name,
    secondName = secondName,
    description = description,
    visible = visible,
    uuid = uuid,
    position = position,
    hash = hash,
    error = error
) {

    // subType is ignored, so every Udir row has the same layout. The list is first filled with 25
    // empty strings so that each set call hits an existing index. Booleans go through
    // toUdirCsvValue, and column 17 holds the raw day mask. Infix and binds tighter than >=, so
    // each weekday test reads as (mask and bit) >= bit. For example, a mask of 5 (0b101) marks
    // columns 18 and 20 true and columns 19 and 21 to 24 false.
    override fun toCsvContent(subType: UltraBleDeviceSubType): List<String> =
        mutableListOf<String>().apply {
            // Udir CSV rows always have 25 columns
            repeat(25) { this += ""/*EMPTY*/ }
            set(0, callCode.toString())
            set(1, alias.toString())
            set(2, name)
            set(3, visible.toUdirCsvValue().toString()) // NOTE : Bool
            set(4, isPro.toUdirCsvValue().toString()) // NOTE : Bool
            set(5, callType.toString())
            set(6, accessCode.toString())
            // Advanced //
            set(7, validity.toString())
            set(8, numberOfAccess.toString())
            set(9, startValidity.toString())
            set(10, endValidity.toString())
            set(11, enableTimeSlot1.toUdirCsvValue().toString())
            set(12, startHourValidity1.toString())
            set(13, endHourValidity1.toString())
            set(14, enableTimeSlot2.toUdirCsvValue().toString())
            set(15, startHourValidity2.toString())
            set(16, endHourValidity2.toString())
            set(17, bitwiseDayValidity.toString())
            // One column per weekday bit, Monday to Sunday
            set(18, (bitwiseDayValidity and 0b00000001 >= 0x01).toUdirCsvValue().toString())
            set(19, (bitwiseDayValidity and 0b00000010 >= 0x02).toUdirCsvValue().toString())
            set(20, (bitwiseDayValidity and 0b00000100 >= 0x04).toUdirCsvValue().toString())
            set(21, (bitwiseDayValidity and 0b00001000 >= 0x08).toUdirCsvValue().toString())
            set(22, (bitwiseDayValidity and 0b00010000 >= 0x10).toUdirCsvValue().toString())
            set(23, (bitwiseDayValidity and 0b00100000 >= 0x20).toUdirCsvValue().toString())
            set(24, (bitwiseDayValidity and 0b01000000 >= 0x40).toUdirCsvValue().toString())
        }

    // Only id and the stored hash are compared, so two items that differ in name or any other
    // field still count as equal when these two match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UltraUdirAddressbookItem

        if (id != other.id) return false
        // The stored hash field is compared as is; toHash is not called here, so edited fields
        // that left hash unchanged do not affect equality.
        if (hash != other.hash) return false

        return true
    }

    // Six text fields are joined with single spaces and matched case-insensitively after trimming
    // the search. A query can therefore span two fields, for example name "Ann" and secondName
    // "Lee" match "ann lee". A blank search trims to the empty string and matches every item.
    override fun contains(search: String): Boolean =
        "$name $secondName $description $callCode $alias $accessCode".contains(search.trim(), true)

    // Only id and hash decide the returned value, the same fields that equals compares.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    // Feeds toHash, and it leaves out id, addressbookId, status and hash, so changing those never
    // changes the digest. The hour fields keep only the part after the first space, for example
    // "20/02/2000 08:30:00" becomes "08:30:00".
    override fun toString(): String =
        "$kr,$name,$secondName,$description,$callCode,$alias,$macAddress," +
                "$visible,$isPro,$build,$callType,$accessCode,$validity,$numberOfAccess," +
                "$startValidity,$endValidity,$enableTimeSlot1," +
                "${startHourValidity1.safeSplit(" ", "00:00:00")},${endHourValidity1.safeSplit(" ", "00:00:00")}," +
                "$enableTimeSlot2," +
                "${startHourValidity2.safeSplit(" ", "00:00:00")},${endHourValidity2.safeSplit(" ", "00:00:00")},$bitwiseDayValidity," +
                "$uuid,$position,$error"

    // True when macAddress is empty or still equals the constructor's default value.
    override val isEditable: Boolean get() = macAddress.isEmpty() || macAddress == "00:00:00:00:00:00"

    /**
     *
     * @brief Compute SHA-256 hash of item's string representation.
     *
     * @return Hash string.
     *
     */
    fun toHash(): String = HashUtils.sha256(toString())

    // Reads fields in exactly the order writeToParcel writes them. status is rebuilt from its enum
    // name through valueOf, and each !! throws if a null string comes back. Booleans are read as
    // ints, and any nonzero value means true.
    companion object CREATOR : Parcelable.Creator<UltraUdirAddressbookItem> {

        override fun createFromParcel(parcel: Parcel): UltraUdirAddressbookItem =
            UltraUdirAddressbookItem(
                id = parcel.readLong(),
                addressbookId = parcel.readLong(),
                status = UltraRowStatus.valueOf(parcel.readString()!!),
                kr = parcel.readLong(),
                name = parcel.readString()!!,
                secondName = parcel.readString()!!,
                description = parcel.readString()!!,
                callCode = parcel.readString()!!,
                alias = parcel.readString()!!,
                macAddress = parcel.readString()!!,
                visible = parcel.readInt() != 0,
                isPro = parcel.readInt() != 0,
                build = parcel.readLong(),
                callType = parcel.readLong(),
                accessCode = parcel.readString()!!,
                validity = parcel.readLong(),
                numberOfAccess = parcel.readLong(),
                startValidity = parcel.readString()!!,
                endValidity = parcel.readString()!!,
                enableTimeSlot1 = parcel.readInt() != 0,
                startHourValidity1 = parcel.readString()!!,
                endHourValidity1 = parcel.readString()!!,
                enableTimeSlot2 = parcel.readInt() != 0,
                startHourValidity2 = parcel.readString()!!,
                endHourValidity2 = parcel.readString()!!,
                bitwiseDayValidity = parcel.readLong(),
                uuid = parcel.readLong(),
                position = parcel.readLong(),
                hash = parcel.readString()!!,
                error = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<UltraUdirAddressbookItem?> = arrayOfNulls(size)

    }

    /* =============== */
    /* == Parcelize == */
    /* =============== */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must stay identical to the read order in createFromParcel. status is written
        // as its enum name, so a name unknown to UltraRowStatus makes valueOf throw on reading.
        parcel.writeLong(id)
        parcel.writeLong(addressbookId)
        parcel.writeString(status.name)
        parcel.writeLong(kr)
        parcel.writeString(name)
        parcel.writeString(secondName)
        parcel.writeString(description)
        parcel.writeString(callCode)
        parcel.writeString(alias)
        parcel.writeString(macAddress)
        // Booleans travel as 1 or 0, the form createFromParcel tests with != 0.
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (isPro) 1 else 0)
        parcel.writeLong(build)
        parcel.writeLong(callType)
        parcel.writeString(accessCode)
        parcel.writeLong(validity)
        parcel.writeLong(numberOfAccess)
        parcel.writeString(startValidity)
        parcel.writeString(endValidity)
        parcel.writeInt(if (enableTimeSlot1) 1 else 0)
        parcel.writeString(startHourValidity1)
        parcel.writeString(endHourValidity1)
        parcel.writeInt(if (enableTimeSlot2) 1 else 0)
        parcel.writeString(startHourValidity2)
        parcel.writeString(endHourValidity2)
        parcel.writeLong(bitwiseDayValidity)
        parcel.writeLong(uuid)
        parcel.writeLong(position)
        parcel.writeString(hash)
        parcel.writeInt(if (error) 1 else 0)
    }

}

/**
 * Returns the second piece after splitting, for example "a b c" gives "b". Without the splitter,
 * split yields one element, index 1 throws, and the fallback is returned.
 */
private fun String.safeSplit(splitter: String, fallback: String): String = try {
    split(splitter)[1]
} catch (e: Exception) {
    fallback
}
