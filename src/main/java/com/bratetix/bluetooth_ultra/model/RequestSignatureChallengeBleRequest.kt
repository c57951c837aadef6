package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.challenge.RequestSignatureChallengeRequest

/**
 * RequestSignatureChallengeBleRequest
 *
 * Data class representation of a RequestSignatureChallengeBleRequest request
 *
 * @property request is the [RequestSignatureChallengeRequest]
 */
data class RequestSignatureChallengeBleRequest(
    override val request: RequestSignatureChallengeRequest
) : BleRequest(request)
