/*
 * Carries the address book settings (device type, subtype, card type, electronic key, access code
 * length and sorting) across Android Parcel boundaries. writeToParcel stores each enum by its name
 * and the length as an Int. CREATOR reads the values back in the same order with valueOf, so the
 * write and read sides must keep their field order matched.
 */
package com.bratetix.bluetooth_ultra.model

import android.os.Parcel
import android.os.Parcelable
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType

data class AddressbookMode(
    val deviceType: UltraBleDeviceType,
    val deviceSubType: UltraBleDeviceSubType,
    val cardType: UltraBleDeviceCardType,
    val eKey: UltraBleDeviceElectronicKey,
    val accessCodeLength: Int,
    val sorting: UltraAddressbookSorting
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are written by constant name, and a name the reader's enum lacks makes valueOf
        // throw IllegalArgumentException.
        dest.writeString(this.deviceType.name)
        dest.writeString(this.deviceSubType.name)
        dest.writeString(this.cardType.name)
        dest.writeString(this.eKey.name)
        dest.writeInt(this.accessCodeLength)
        dest.writeString(this.sorting.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressbookMode?> =
            object : Parcelable.Creator<AddressbookMode?> {
                override fun createFromParcel(source: Parcel): AddressbookMode? {
                    // A null string read here makes !! throw NullPointerException, so although the
                    // declared return type is nullable, this method never returns null.
                    return AddressbookMode(
                        UltraBleDeviceType.valueOf(source.readString()!!),
                        UltraBleDeviceSubType.valueOf(source.readString()!!),
                        UltraBleDeviceCardType.valueOf(source.readString()!!),
                        UltraBleDeviceElectronicKey.valueOf(source.readString()!!),
                        source.readInt(),
                        UltraAddressbookSorting.valueOf(source.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<AddressbookMode?>? {
                    return arrayOfNulls(size)
                }
            }
    }
}
