/*
 * Looks up the stored device for the current id32 on an IO coroutine. It copies the device's
 * authentication id and the id of the address book matching its MAC address into the service, then
 * reports initialization as complete.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckLinkId32TaskCallback(
    private val service: CommunicationService
): BleCommunicationTask {
    override fun doWork() {
        service.communicationScope.launch(Dispatchers.IO) {
            kotlin.run {
                service.deviceRepository
                    .readBleDeviceById32(service.mCurrentId32)?.let {
                        service.mDeviceAuthenticationId = it.authenticationId
                        // Falls back to -1 when no address book matches the device's MAC address.
                        service.mAddressbookId = service.addressbookRepository
                            .readAddressbookByMacAddress(it.macAddress)?.id ?: -1
                        // Initialization completes whether or not a device is found; on a null
                        // lookup the elvis branch also calls onComplete, and the service fields
                        // keep their previous values.
                        onComplete("")
                    } ?: onComplete("")
            }
        }
    }

    override fun onComplete(json: String) {
        service.initializationComplete()
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
