/*
 * Requests the address-book mode over the emulated service and stores the parsed mode on the
 * service. It logs the mode's fields, then either moves to the next queued task or fails with
 * AddressModeError when nothing could be parsed.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.manager.ServiceType
import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import com.bratetix.logging.Log

class GetAddressbookModeTaskCallback(
    private val service: CommunicationService
): BleCommunicationTask {
    override fun doWork() {
        // Without a manager no command is sent.
        service.bleManager?.let {
            service.sendCommand(
                type = ServiceType.ServiceEmulated,
                request = it.getAddressbookModeRequest(service.mSessionId)
            )
        }
    }

    override fun onComplete(json: String) {
        // Parse address-book mode
        service.mAddressbookMode = service.bleManager?.parseAddressbookModeResponse(json)
        Log.d("UltraCommService", "Plant type: ${service.mAddressbookMode?.deviceSubType}, "+
                "Card type: ${service.mAddressbookMode?.cardType}, "+
                "eKey: ${service.mAddressbookMode?.eKey}, "+
                "access code length: ${service.mAddressbookMode?.accessCodeLength}, "+
                "sorting: ${service.mAddressbookMode?.sorting}")

        // A null mode covers both a missing manager and an unparseable response; the stored field
        // stays null in that case.
        if (service.mAddressbookMode == null)
            onFail(BleStatus.AddressModeError) // Unable to parse or no response
        else {
            // The current task is marked done before the next one starts.
            service.completeTask()
            service.nextTask()
        }
    }

    override fun onFail(error: BleStatus) {
        service.failTask(error)
    }
}
