/*
 * Builds the serializable password reset request: the caller's token goes into the login part, the
 * endpoint gets USER_RESET_PASSWORD and a request id, and the email goes into a ResetPasswordBody.
 */
package com.bratetix.nimbus.user

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
public data class ResetPasswordRequest(
    override val ccapi: CcapiRequestContent<ResetPasswordBody>
) : CcapiRequest<CcapiRequestContent<ResetPasswordBody>>() {
    /**
     * Because email follows the defaulted requuid, a caller must pass email by name to keep the
     * generated requuid.
     */
    public constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        email: String
    ) : this(
        CcapiRequestContent<ResetPasswordBody>(
            login = CcapiLogin(
                token = token
            ),
            endpoint = CcapiEndpoint(
                service = CcapiService.USER_RESET_PASSWORD,
                requuid = requuid
            ),
            body = ResetPasswordBody(
                email = email
            )
        )
    )
}
