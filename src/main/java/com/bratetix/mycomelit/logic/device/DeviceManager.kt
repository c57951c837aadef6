/*
 * Forwards every getter and update call straight to DeviceRepository, and device exposes the
 * repository's StateFlow unchanged, so all device state is held by the repository.
 */
package com.bratetix.mycomelit.logic.device

import com.bratetix.mycomelit.logic.device.model.Device
import com.bratetix.mycomelit.logic.device.repository.DeviceRepository
import kotlinx.coroutines.flow.StateFlow

class DeviceManager(private val deviceRepository: DeviceRepository) {

    val device: StateFlow<Device?> = deviceRepository.device

    fun getClientId(): String = deviceRepository.clientId

    val clientId: String @JvmName("clientId") get() = deviceRepository.clientId

    fun getChannelId(): String = deviceRepository.channelId

    val channelId: String @JvmName("channelId") get() = deviceRepository.channelId

    fun getPushToken(): String = deviceRepository.pushToken

    val pushToken: String @JvmName("pushToken") get() = deviceRepository.pushToken

    fun getHash(): String = deviceRepository.hash

    val hash: String @JvmName("hash") get() = deviceRepository.hash

    fun updateClientId(id: String) = deviceRepository.updateClientId(id)

    fun updateChannelId(id: String) = deviceRepository.updateChannelId(id)

    fun updatePushToken(pushToken: String) = deviceRepository.updatePushToken(pushToken)

    fun updateHash(hash: String) = deviceRepository.updateHash(hash)

    fun delete() = deviceRepository.delete()

}
