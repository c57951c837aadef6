/*
 * Request body with action GET, ruid 0 and ssid "0" by default.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class ChallengeRequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0L,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<ChallengeRequestDatum> = listOf(ChallengeRequestDatum()),
): LCApiBodyRequest
