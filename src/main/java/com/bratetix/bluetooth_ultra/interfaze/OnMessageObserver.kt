/*
 * Receives decoded messages and write results, each tagged with the service it came through.
 */
package com.bratetix.bluetooth_ultra.interfaze

import com.bratetix.bluetooth_ultra.manager.ServiceType

interface OnMessageObserver {
    fun onNewMessage(type: ServiceType, jsonResponse: String)
    fun onWriteDone(type: ServiceType, isSuccess: Boolean)
}
