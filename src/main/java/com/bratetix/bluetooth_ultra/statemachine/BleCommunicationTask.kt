/*
 * Contract for one BLE exchange: doWork starts it, and results arrive through onComplete,
 * onWriteDone or onFail.
 */
package com.bratetix.bluetooth_ultra.statemachine

import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.logging.Log

interface BleCommunicationTask {

    fun doWork()

    fun onComplete(json: String)

    fun onWriteDone(isSuccess: Boolean) {}

    /**
     * Default timeout handling reports failure through onFail with TimeoutError.
     */
    fun onTimeout() {
        Log.e(TAG,"onTimeout")
        onFail(BleStatus.TimeoutError)
    }
    fun onFail(error: BleStatus)
    companion object {
        const val MAX_REPEAT_COUNT = 3
    }
}

private const val TAG = "UltraCommTask"
