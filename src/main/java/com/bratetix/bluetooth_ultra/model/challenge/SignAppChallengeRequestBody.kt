/*
 * Body of the sign-app challenge request, overriding the LCApiBodyRequest fields with defaults of
 * action "POST", ruid 0, empty uuid and ssid "0".
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class SignAppChallengeRequestBody(
    override var actn: String = "POST",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<SignAppChallengeRequestDatum> = listOf(SignAppChallengeRequestDatum()),
) : LCApiBodyRequest
