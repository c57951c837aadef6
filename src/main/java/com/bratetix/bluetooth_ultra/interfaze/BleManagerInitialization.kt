/*
 * Hooks run before and after a BLE manager's initialization sequence.
 */
package com.bratetix.bluetooth_ultra.interfaze

interface BleManagerInitialization {
    fun preInitialization()
    fun postInitialization()
}
