/*
 * Names the GATT service that a message or write result belongs to.
 */
package com.bratetix.bluetooth_ultra.manager

enum class ServiceType {
    ServiceControl,
    ServiceEmulated
}
