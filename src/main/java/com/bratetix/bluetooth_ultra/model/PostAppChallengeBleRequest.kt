package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.challenge.PostAppChallengeRequest

/**
 * PostAppChallengeBleRequest
 *
 * Data class representation of a PostAppChallengeBleRequest request
 *
 * @property request is the [PostAppChallengeRequest]
 */
data class PostAppChallengeBleRequest(
    override val request: PostAppChallengeRequest
) : BleRequest(request)
