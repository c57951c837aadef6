/*
 * Sends an OTP run by pairing the PIN with a token from NimbusTokenProvider and posting it through
 * OtpService inside nimbusCall.
 */
package com.bratetix.nimbus.otp

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall
import kotlinx.serialization.json.JsonObject

class OtpRequester(
    private val otpService: OtpService,
    private val tokenProvider: NimbusTokenProvider
) {
    suspend fun run(pin: String): CcapiResponse<CcapiResponseContent<JsonObject>> {
        // The token is fetched on every call, and each request gets a new requuid by default.
        val otpRunRequest = OtpRunRequest(tokenProvider.getToken(), pin = pin)
        return nimbusCall { otpService.otpRun(otpRunRequest) }
    }
}
