/*
 * Models a site with its address, device counts and owner data, and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * the CREATOR companion rebuilds an instance by reading them back in that same order, so the two
 * must always change together. Equality and hashing depend on the site identifier alone.
 */
package com.bratetix.database_ultra.model

import android.os.Parcel
import android.os.Parcelable

data class UltraSite(
    override val siteAuthenticationId: String,
    override val name: String,
    val type: String,
    val address: UltraAddress?,
    val imageUrl: String = "",
    val rootNode: String,
    val deviceNumber: Long,
    val deviceWithAlarms: Long,
    val deviceWithErrors: Long,
    val offlineDevices: Long,
    val privacySafeDevices: String = "",
    val notes: String = "",
    val userMetadata: String = "",
    val ownerAuthenticationId: String = "",
    val ownerUserIdentifier: String = "",
    val containsVip: Boolean = false,
    val containsSafe: Boolean = false,
    val containsDomo: Boolean = false
): UltraResourceList(name, siteAuthenticationId), Parcelable {
    /**
     * Replaces the generated data class equality: two sites with the same siteAuthenticationId are
     * equal even when their name, counts or flags differ, so a refreshed copy matches the stale
     * one in sets and lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UltraSite

        if (siteAuthenticationId != other.siteAuthenticationId) return false

        return true
    }

    /**
     * Hashes only the identifier to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return siteAuthenticationId.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<UltraSite> {
        override fun createFromParcel(parcel: Parcel): UltraSite {
            // Each read takes the next value in writeToParcel's order. The int before the address
            // is a presence flag, where 0 means null, and the last three ints decode the booleans,
            // with any nonzero value read as true.
            return UltraSite(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else UltraAddress.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UltraSite?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(siteAuthenticationId)
        out.writeString(name)
        out.writeString(type)
        // Writes 0 for a missing address, or 1 followed by the address's own fields, matching the
        // flag check in createFromParcel.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        out.writeString(imageUrl)
        out.writeString(rootNode)
        out.writeLong(deviceNumber)
        out.writeLong(deviceWithAlarms)
        out.writeLong(deviceWithErrors)
        out.writeLong(offlineDevices)
        out.writeString(privacySafeDevices)
        out.writeString(notes)
        out.writeString(userMetadata)
        out.writeString(ownerAuthenticationId)
        out.writeString(ownerUserIdentifier)
        out.writeInt(if (containsVip) 1 else 0)
        out.writeInt(if (containsSafe) 1 else 0)
        out.writeInt(if (containsDomo) 1 else 0)
    }

}
