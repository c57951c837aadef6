/*
 * Turns a GATT characteristic's property bits or a descriptor's permission bits into a
 * comma-separated list of labels, one label for each checked bit that is set.
 */
package com.bratetix.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/**
 * Example: properties 0x12 has the read bit (0x02) and the notify bit (0x10), so the result is
 * "READABLE, NOTIFIABLE".
 */
fun BluetoothGattCharacteristic.printProperties(): String = buildList {
    if (properties and BluetoothGattCharacteristic.PROPERTY_READ != 0) add("READABLE")
    if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0) add("WRITABLE")
    if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) add("WRITABLE WITHOUT RESPONSE")
    if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0) add("INDICATABLE")
    if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) add("NOTIFIABLE")
    // Bits outside these five, such as broadcast, are ignored, so a value with none of them set
    // prints "EMPTY" rather than an empty string.
    if (isEmpty()) add("EMPTY")
}.joinToString()

fun BluetoothGattDescriptor.printProperties(): String = buildList {
    if (permissions and BluetoothGattDescriptor.PERMISSION_READ != 0) add("READABLE")
    if (permissions and BluetoothGattDescriptor.PERMISSION_WRITE != 0) add("WRITABLE")
    // Only the plain read and write bits are tested, so a descriptor with only encrypted
    // permissions prints "EMPTY".
    if (isEmpty()) add("EMPTY")
}.joinToString()
