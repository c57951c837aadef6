/*
 * Wraps an app-challenge signing request as a BleRequest, passed to the base constructor.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.challenge.SignAppChallengeRequest

data class SignAppChallengeBleRequest(
    override val request: SignAppChallengeRequest
) : BleRequest(request)
