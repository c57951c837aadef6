/*
 * Holds one address book entry for a BLE device. It is read from JSON through a Moshi-generated
 * adapter and passed between Android components as a Parcelable. It extends UltraResourceList with
 * its name and an empty description. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order, and enums travel as their constant names.
 */
package com.bratetix.database_ultra.model.addressbook

import android.os.Parcel
import android.os.Parcelable
import com.bratetix.database_ultra.model.UltraResourceList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltraAddressbookItem(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") override val name: String,
    @Json(name = "type") val type: UltraBleDeviceType,
    @Json(name = "subType") val subType: UltraBleDeviceSubType,
    @Json(name = "cardType") val cardType: UltraBleDeviceCardType,
    @Json(name = "ecKeyType") val ecKeyType: UltraBleDeviceElectronicKey,
    @Json(name = "accessCodeLength") val accessCodeLength: Int,
    @Json(name = "bleDeviceMacAddress") val bleDeviceMacAddress: String?,
    @Json(name = "sorting") val sorting: UltraAddressbookSorting,
    @Json(name = "uuid") val uuid: String?,
) : UltraResourceList(
    name = name,
    description = "",
), Parcelable {

    /**
     * Returns 0, declaring that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order; each enum is written as its name so the reader can
     * restore it with valueOf, and bleDeviceMacAddress and uuid may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(type.name)
        parcel.writeString(subType.name)
        parcel.writeString(cardType.name)
        parcel.writeString(ecKeyType.name)
        parcel.writeInt(accessCodeLength)
        parcel.writeString(bleDeviceMacAddress)
        parcel.writeString(sorting.name)
        parcel.writeString(uuid)
    }

    companion object CREATOR : Parcelable.Creator<UltraAddressbookItem> {
        /**
         * Reads in exactly the write order; a null required string throws from !!, and an unknown
         * enum name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): UltraAddressbookItem {
            return UltraAddressbookItem(
                parcel.readLong(),
                parcel.readString()!!,
                UltraBleDeviceType.valueOf(parcel.readString()!!),
                UltraBleDeviceSubType.valueOf(parcel.readString()!!),
                UltraBleDeviceCardType.valueOf(parcel.readString()!!),
                UltraBleDeviceElectronicKey.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString(),
                UltraAddressbookSorting.valueOf(parcel.readString()!!),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<UltraAddressbookItem?> {
            return arrayOfNulls(size)
        }
    }
}
