/*
 * Holds a POST body's action, request id, uuid and session, defaulting to zero, empty and "0",
 * plus a one-item data list.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class PostAppChallengeRequestBody(
    override var actn: String = "POST",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<PostAppChallengeRequestDatum> = listOf(PostAppChallengeRequestDatum())
) : LCApiBodyRequest
