/*
 * Carries a postal address with its coordinates and implements Parcelable so it can travel in an
 * Intent or Bundle. writeToParcel writes five strings and then two doubles, and createFromParcel
 * must read them back in exactly that order.
 */
package com.bratetix.database_ultra.model

import android.os.Parcel
import android.os.Parcelable

data class UltraAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val country: String,
    val zipCode: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(city)
        out.writeString(country)
        out.writeString(zipCode)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<UltraAddress> {
        /**
         * Only addressLine2 is read as nullable; if any other string came back null, the !! would
         * throw a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UltraAddress = UltraAddress(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<UltraAddress?> = arrayOfNulls(size)
    }
}
