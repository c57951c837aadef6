/*
 * Keeps one Device record in key-value storage under a single key and changes it one field at a
 * time. Each update method seeds an empty Device if needed, reads the stored record, copies it
 * with one field changed and writes it back. The getters read storage directly, not the flow.
 */
package com.bratetix.mycomelit.logic.device.repository

import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.logic.device.model.Device
import kotlinx.coroutines.flow.StateFlow

class DeviceRepository(private val storage: KVStorage) {
    private val _device: StateFlow<Device?>
    val device: StateFlow<Device?>

    init {
        deviceInit()
        // Seeding first means the flow starts over a key that already holds a Device.
        _device = storage.stateFlow(deviceKey, null)
        device = _device
    }

    // Stores an empty device when none has been saved yet.
    private fun deviceInit() {
        storage[deviceKey] ?: run {
            storage[deviceKey] = Device()
        }
    }

    /**
     * Gives an empty string when no device is stored, as after delete(); the other three getters
     * do the same.
     */
    val clientId: String get() = storage[deviceKey]?.clientId ?: ""

    val channelId: String get() = storage[deviceKey]?.channelId ?: ""

    val pushToken: String get() = storage[deviceKey]?.pushToken ?: ""

    val hash: String get() = storage[deviceKey]?.hash ?: ""

    fun updateClientId(id: String) {
        // Re-seeding lets an update made after delete() still find a Device to copy.
        deviceInit()

        storage[deviceKey]?.let { device ->
            val newDevice = device.copy(clientId = id)
            storage[deviceKey] = newDevice
        }
    }

    fun updateChannelId(id: String) {
        deviceInit()

        storage[deviceKey]?.let { device ->
            val newDevice = device.copy(channelId = id)
            storage[deviceKey] = newDevice
        }
    }

    fun updatePushToken(pushToken: String) {
        deviceInit()

        storage[deviceKey]?.let { device ->
            val newDevice = device.copy(pushToken = pushToken)
            storage[deviceKey] = newDevice
        }
    }

    fun updateHash(hash: String) {
        deviceInit()

        storage[deviceKey]?.let { device ->
            val newDevice = device.copy(hash = hash)
            storage[deviceKey] = newDevice
        }
    }

    fun delete() {
        storage.delete(deviceKey)
    }

    companion object {
        private val deviceKey = KVStorage.Key<Device>(name = "Device")
    }
}
