/*
 * Builds four challenge BLE requests by the same steps: create the request with its default body,
 * draw a random request id, copy it into the body, give the body a fresh random UUID and the
 * caller's session id, then wrap the request. The two builders taking a challenge string also
 * write it into the first datum's value.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.ChallengeBleRequest
import com.bratetix.bluetooth_ultra.model.PostAppChallengeBleRequest
import com.bratetix.bluetooth_ultra.model.RequestSignatureChallengeBleRequest
import com.bratetix.bluetooth_ultra.model.SignAppChallengeBleRequest

import java.util.Random
import java.util.UUID

fun createChallengeBleRequest(sessionId: String = "0"): ChallengeBleRequest {
    val request = ChallengeRequest()
    // nextInt(8999) returns 0 to 8998, so the id lies in 1000 to 9999 and always has four digits.
    request.ruid = (1000 + Random().nextInt(8999)).toLong()
    // The body repeats the outer request's id, so both carry the same value.
    request.body.ruid = request.ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    return ChallengeBleRequest(request)
}

fun createSignAppChallengeBleRequest(sessionId: String = "0", challenge: String): SignAppChallengeBleRequest {
    val request = SignAppChallengeRequest()
    request.ruid = (1000 + Random().nextInt(8999)).toLong()
    request.body.ruid = request.ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    // Only the first datum receives the challenge; with an empty data list nothing is set and no
    // error is raised.
    request.body.data.firstOrNull()?.datumVal?.val0 = challenge
    return SignAppChallengeBleRequest(request)
}

fun createPostAppChallengeBleRequest(sessionId: String = "0", challenge: String): PostAppChallengeBleRequest {
    val request = PostAppChallengeRequest()
    request.ruid = (1000 + Random().nextInt(8999)).toLong()
    request.body.ruid = request.ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId
    request.body.data.firstOrNull()?.datumVal?.val0 = challenge
    return PostAppChallengeBleRequest(request)
}

fun createRequestSignatureChallengeBleRequest(sessionId: String = "0"): RequestSignatureChallengeBleRequest {
    val request = RequestSignatureChallengeRequest()
    request.ruid = (1000 + Random().nextInt(8999)).toLong()
    request.body.ruid = request.ruid
    request.body.uuid = UUID.randomUUID().toString()
    request.body.ssid = sessionId

    return RequestSignatureChallengeBleRequest(request)
}
