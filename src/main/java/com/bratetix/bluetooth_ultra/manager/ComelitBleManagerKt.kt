/*
 * Defines the UUIDs of two GATT services, control and emulated, each with an RX and a TX
 * characteristic, plus file-private log tag and retry settings.
 */
package com.bratetix.bluetooth_ultra.manager

import java.util.UUID

//region Service and characteristic UUIDs
internal val SERVICE_EMULATED_UUID: UUID = UUID.fromString("59462f12-9543-9999-12c8-58b459a2712d")
internal val CHARACTERISTICS_EMULATED_RX: UUID =
    UUID.fromString("5c3a659e-897e-45e1-b016-007107c96df6")
internal val CHARACTERISTICS_EMULATED_TX: UUID =
    UUID.fromString("5c3a659e-897e-45e1-b016-007107c96df8")
/**
 * Unlike the other UUIDs here, the control service UUID is public rather than internal.
 */
val SERVICE_CONTROL_UUID: UUID = UUID.fromString("59462f12-9543-9999-12c8-58b459a2712e")
internal val CHARACTERISTICS_CONTROL_RX: UUID =
    UUID.fromString("5c3a659e-897e-45e1-b016-007107c96df2")
internal val CHARACTERISTICS_CONTROL_TX: UUID =
    UUID.fromString("5c3a659e-897e-45e1-b016-007107c96df4")
//endregion

//region Logging
private const val TAG = "BleManager"
//endregion

//region Retry Configuration
private const val RETRY_COUNT = 3
private const val RETRY_DELAY = 500
//endregion
