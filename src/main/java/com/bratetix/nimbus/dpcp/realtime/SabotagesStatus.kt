/*
 * Holds a snapshot of sabotage conditions as a serializable value, with one Boolean flag for each
 * tamper, jamming or wrong-code condition. Data-class equality compares all flags, so two
 * snapshots are equal only when every flag matches.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

/**
 * All 22 flags are required constructor parameters with no defaults, so decoding input that lacks
 * any of them fails. Renaming a property also changes its serialized key.
 */
@Serializable
data class SabotagesStatus(
    val wiredTamper: Boolean,
    val bellTamper: Boolean,
    val jamming: Boolean,
    val appPhoneuserTamper: Boolean,
    val zoneTamper: Boolean,
    val outputTamper: Boolean,
    val ioExpansionTamper: Boolean,
    val keyboardTamper: Boolean,
    val rfidReaderTamper: Boolean,
    val safetouchTamper: Boolean,
    val genericTouchTamper: Boolean,
    val busPowerSupplyTamper: Boolean,
    val busRadioExpansionTamper: Boolean,
    val busBellTamper: Boolean,
    val busAlarmsNotificationDeviceTamper: Boolean,
    val ipExpansionTamper: Boolean,
    val videoIpExpansionTamper: Boolean,
    val panelTamper: Boolean,
    val repeaterTamper: Boolean,
    val remoteCommunicationsTamper: Boolean,
    val gsmJamming: Boolean,
    val wrongCodeSabotage: Boolean
)
