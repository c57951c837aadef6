/*
 * Places a signature request body, whose action defaults to GET, inside the LCApiRequest envelope.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class RequestSignatureChallengeRequest(
    var body: RequestSignatureChallengeRequestBody = RequestSignatureChallengeRequestBody()
) : LCApiRequest()
