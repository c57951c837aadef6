/*
 * Wraps a PIN in the Ccapi request shape, with an endpoint holding a request id and OTP_RUN, a
 * login token and a body, all serialized under the ccapi field.
 */
package com.bratetix.nimbus.otp

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class OtpRunRequest(override val ccapi: CcapiRequestContent<OtpRunRequestBody>) : CcapiRequest<CcapiRequestContent<OtpRunRequestBody>>() {
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        pin: String
    ) : this(
        CcapiRequestContent(
            endpoint = CcapiEndpoint(requuid, CcapiService.OTP_RUN),
            login = CcapiLogin(token = token),
            body = OtpRunRequestBody(pin = pin)
        )
    )
}
