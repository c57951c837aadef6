/*
 * Body defaults: action "GET", request id zero, empty uuid, session "0", and one datum keyed
 * ITM_DIGEST_2.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class RequestSignatureChallengeRequestBody(
    override var actn: String = "GET",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<RequestSignatureChallengeRequestDatum> = listOf(RequestSignatureChallengeRequestDatum())
) : LCApiBodyRequest
