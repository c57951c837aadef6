/*
 * Holds one Ulto address book entry and converts it for JSON through Moshi, for an Android Parcel
 * through CREATOR and writeToParcel, and for CSV export. The CSV column layout depends on the
 * subtype. toString joins the content fields with commas, and toHash digests that string with
 * SHA-256. The parcel read and write must keep one field order. As in the Udir item, equality and
 * hashCode depend only on id and the stored hash.
 */
package com.bratetix.database_ultra.model.addressbook

import android.os.Parcel
import android.os.Parcelable
import com.bratetix.extensions.ext.toUltoCsvValue
import com.bratetix.extensions.ext.toVipAddress
import com.bratetix.extensions.utils.HashUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON must supply status and name; all other fields fall back to their constructor defaults.
 */
@JsonClass(generateAdapter = true)
data class UltraUltoAddressbookItem(
    @Json(name = "id")
    override val id: Long = 0L,
    @Json(name = "addressbookId")
    override val addressbookId: Long = 0L,
    @Json(name = "status")
    override val status: UltraRowStatus,
    @Json(name = "kr")
    override val kr: Long = 0L,
    @Json(name = "logicalAddress")
    val logicalAddress: String = "",
    @Json(name = "name")
    override val name: String,
    @Json(name = "password")
    val password: String = "",
    @Json(name = "rfidCode")
    val rfidCode: String = "",
    @Json(name = "visible")
    override val visible: Boolean = true,
    @Json(name = "mapsImage")
    val mapsImage: Long = 0L,
    @Json(name = "relayId")
    val relayId: Long = 0L,
    @Json(name = "remoteServer")
    val remoteServer: String = "",
    @Json(name = "logo")
    val logo: Long = 0L,
    @Json(name = "sbcAddress")
    val sbcAddress: Long = 0L,
    @Json(name = "topAddress")
    val topAddress: Long = 0L,
    @Json(name = "indirectAddress")
    val indirectAddress: String = "",
    @Json(name = "secondName")
    override val secondName: String = "",
    @Json(name = "description")
    override val description: String = "",
    @Json(name = "uuid")
    override val uuid: Long = -1L,
    @Json(name = "position")
    override val position: Long = 0L,
    @Json(name = "hash")
    override val hash: String = "",
    @Json(name = "error")
    override val error: Boolean = false,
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
    // The joined fields exclude id, addressbookId, status and hash, so toHash is unaffected by
    // them.
    override fun toString() = listOf(
        kr,
        logicalAddress,
        name,
        password,
        rfidCode,
        visible,
        mapsImage,
        relayId,
        remoteServer,
        logo,
        sbcAddress,
        topAddress,
        indirectAddress,
        secondName,
        description,
        uuid,
        position,
        error
    ).joinToString(",")


    // The digest changes when any field listed in toString changes, but not when id or status
    // changes.
    fun toHash() = HashUtils.sha256(toString())

    // Only id and the stored hash decide equality; all other fields are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UltraUltoAddressbookItem

        if (id != other.id) return false
        if (hash != other.hash) return false

        return true
    }

    // sbcAddress and topAddress join the search as decimal text, so a numeric query can match
    // them. remoteServer, kr and the image ids are not searched. A blank search matches every
    // item.
    override fun contains(search: String) = listOf(
        logicalAddress,
        name,
        password,
        rfidCode,
        sbcAddress,
        topAddress,
        indirectAddress,
        secondName,
        description
    ).joinToString(" ").contains(search.trim(), ignoreCase = true)


    // Each listed subtype puts its address columns first, then the nine otherContent columns. The
    // indirect variants append indirectAddress as the last column, and any other subtype yields an
    // empty row. For example, SBC_TOP with sbcAddress 3 and topAddress 12 gives "3", "12", then
    // nine more columns, 11 in all.
    override fun toCsvContent(subType: UltraBleDeviceSubType) = when (subType) {
        UltraBleDeviceSubType.VIP -> vipContent()
        UltraBleDeviceSubType.SBC -> sbcContent()
        UltraBleDeviceSubType.SBC_TOP -> sbcTopContent()
        UltraBleDeviceSubType.SBC_INDIRECT -> sbcIndirectContent()
        UltraBleDeviceSubType.SBC_TOP_INDIRECT -> sbcTopIndirectContent()
        else -> emptyList()
    }

    // The logicalAddress string is converted with toVipAddress before it fills the first column.
    private fun vipContent() = listOf(logicalAddress.toVipAddress()) + otherContent()

    private fun sbcContent() = listOf("$sbcAddress") + otherContent()

    private fun sbcTopContent() = listOf("$sbcAddress", "$topAddress") + otherContent()

    // Adding a String to a List<String> appends it as one more element, so indirectAddress becomes
    // the final column.
    private fun sbcIndirectContent() = listOf("$sbcAddress") + otherContent() + indirectAddress

    private fun sbcTopIndirectContent() = listOf("$sbcAddress", "$topAddress") + otherContent() + indirectAddress

    // Nine shared columns in a fixed order; visible goes through toUltoCsvValue and the numeric
    // ids are written as decimal text.
    private fun otherContent() = listOf(
        name,
        password,
        secondName,
        description,
        rfidCode,
        visible.toUltoCsvValue().toString(),
        "$mapsImage",
        "$relayId",
        "$logo"
    )

    // An empty or all-zero remote server address means the item is not managed remotely
    override val isEditable: Boolean get() = remoteServer.isEmpty() || remoteServer == "00:00:00:00:00:00"

    // Only id and hash decide the returned value, the same fields that equals compares.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UltraUltoAddressbookItem> =
            object : Parcelable.Creator<UltraUltoAddressbookItem> {
                // Arguments are positional, so they follow the constructor parameter order, which
                // matches writeToParcel's write order. Adding or moving a constructor parameter
                // requires moving its read too.
                override fun createFromParcel(parcel: Parcel) = UltraUltoAddressbookItem(
                    parcel.readLong(),
                    parcel.readLong(),
                    UltraRowStatus.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<UltraUltoAddressbookItem?> = arrayOfNulls(size)
            }
    }

    // This order must match the positional reads in CREATOR exactly. Booleans are written as 1 or
    // 0 and status as its enum name.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeLong(addressbookId)
            writeString(status.name)
            writeLong(kr)
            writeString(logicalAddress)
            writeString(name)
            writeString(password)
            writeString(rfidCode)
            writeInt(if (visible) 1 else 0)
            writeLong(mapsImage)
            writeLong(relayId)
            writeString(remoteServer)
            writeLong(logo)
            writeLong(sbcAddress)
            writeLong(topAddress)
            writeString(indirectAddress)
            writeString(secondName)
            writeString(description)
            writeLong(uuid)
            writeLong(position)
            writeString(hash)
            writeInt(if (error) 1 else 0)
        }
    }
}
