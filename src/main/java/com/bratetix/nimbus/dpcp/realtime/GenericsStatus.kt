/*
 * Holds nineteen independent boolean status flags as one immutable value, so equals and copy work
 * on every flag together.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding fails unless all nineteen fields are present.
 */
@Serializable
data class GenericsStatus(
    val zoneTest: Boolean,
    val exclusionOnArea: Boolean,
    val notReady: Boolean,
    val chime: Boolean,
    val userLogged: Boolean,
    val alarmsMemory: Boolean,
    val technicalProgramming: Boolean,
    val inService: Boolean,
    val phoneCall: Boolean,
    val alarmOngoing: Boolean,
    val p1OrP2: Boolean,
    val phoneCallIncoming: Boolean,
    val smsSendOngoing: Boolean,
    val emailSendOngoing: Boolean,
    val mmsSendOngoing: Boolean,
    val noArmingOnArea: Boolean,
    val arming: Boolean,
    val disarming: Boolean,
    val defaultCodes: Boolean
)
