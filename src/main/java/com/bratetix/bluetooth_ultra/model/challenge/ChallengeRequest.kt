/*
 * Wraps a challenge request body in an LCApiRequest, defaulting to a fresh body.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class ChallengeRequest(
    var body: ChallengeRequestBody = ChallengeRequestBody(),
): LCApiRequest()
