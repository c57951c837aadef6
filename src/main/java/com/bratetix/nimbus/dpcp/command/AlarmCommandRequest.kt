/*
 * Serializable body holding one AlarmType; CommandsService.alarm sends it as request body.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
public data class AlarmCommandRequest(
    internal val alarmType: AlarmType
)
