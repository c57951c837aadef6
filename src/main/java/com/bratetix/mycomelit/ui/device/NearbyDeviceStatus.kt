/*
 * States of the nearby device search: initial, hidden, none found, or found with a count.
 */
package com.bratetix.mycomelit.ui.device

sealed class NearbyDeviceStatus {
    object Init : NearbyDeviceStatus()
    object Hide : NearbyDeviceStatus()
    object Empty : NearbyDeviceStatus()
    data class Found(val count: Int) : NearbyDeviceStatus()
}
