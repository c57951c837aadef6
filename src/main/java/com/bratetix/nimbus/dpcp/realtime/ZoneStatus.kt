/*
 * Holds a zone's reported condition as one immutable, serializable record: eighteen boolean flags
 * plus a ZoneState value.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization keys each field by its property name, so renaming one changes the encoded
 * form, and ZoneState must be serializable too.
 */
@Serializable
public data class ZoneStatus(
    val opened: Boolean,
    val alarm: Boolean,
    val fault: Boolean,
    val sabotage: Boolean,
    val notReady: Boolean,
    val inserted: Boolean,
    val bell: Boolean,
    val excluded: Boolean,
    val state: ZoneState,
    val inTest: Boolean,
    val masked: Boolean,
    val lowBattery: Boolean,
    val supervised: Boolean,
    val inactivity: Boolean,
    val inhibited: Boolean,
    val stored: Boolean,
    val tamperSubzone: Boolean,
    val noMotion: Boolean,
    val silent: Boolean
)
