/*
 * Typed BLE wrapper that narrows the base request to a ChallengeRequest.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.challenge.ChallengeRequest

data class ChallengeBleRequest(
    override val request: ChallengeRequest
) : BleRequest(request)
