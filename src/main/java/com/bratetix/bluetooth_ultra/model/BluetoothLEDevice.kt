/*
 * Pairs a scanned BLE device with its advertised name, raw scan record and signal strength, and
 * lets the pair cross Parcel boundaries. Because equals and hashCode look only at the device
 * address, sets and maps collapse repeated scans of one device into one entry even when rssi or
 * scanRecord differ.
 */
package com.bratetix.bluetooth_ultra.model

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable

data class BluetoothLEDevice(
    val name: String,
    val device: BluetoothDevice,
    val scanRecord: ByteArray,
    val rssi: Int = 0
) : Parcelable {
    // Devices are identified by their Bluetooth address only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BluetoothLEDevice

        if (device.address != other.device.address) return false

        return true
    }

    override fun hashCode(): Int {
        return device.address.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The BluetoothDevice is nested as a Parcelable, so createFromParcel needs a class loader
        // to read it back.
        dest.writeParcelable(device, flags)
        dest.writeByteArray(scanRecord)
        dest.writeInt(rssi)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BluetoothLEDevice?> =
            object : Parcelable.Creator<BluetoothLEDevice?> {
                override fun createFromParcel(source: Parcel): BluetoothLEDevice? {
                    return BluetoothLEDevice(
                        source.readString()!!,
                        source.readParcelable(BluetoothLEDevice::class.java.classLoader)!!,
                        source.createByteArray()!!,
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<BluetoothLEDevice?>? {
                    return arrayOfNulls(size)
                }
            }
    }
}
