/*
 * Wraps a PostAppChallengeRequestBody in an LCApiRequest, defaulting to a freshly built body.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class PostAppChallengeRequest(
    var body: PostAppChallengeRequestBody = PostAppChallengeRequestBody(),
): LCApiRequest()
