/*
 * Request that wraps a SignAppChallengeRequestBody as its body; by default the body already holds
 * one default datum.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class SignAppChallengeRequest(
    var body: SignAppChallengeRequestBody = SignAppChallengeRequestBody(),
) : LCApiRequest()
