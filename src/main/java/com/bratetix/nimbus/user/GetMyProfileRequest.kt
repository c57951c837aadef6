package com.bratetix.nimbus.user

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class GetMyProfileRequest(
    override val ccapi: CcapiRequestContent<Unit>
) : CcapiRequest<CcapiRequestContent<Unit>>() {
    /**
     * The default request id is computed anew on each call, so two requests built without a
     * requuid get separate ids; pass one only to reuse it. No payload is sent, so the body is
     * Unit.
     */
    internal constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid()
    ) : this(
        ccapi = CcapiRequestContent(
            login = CcapiLogin(
                token = token
            ),
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.USER_GETMYPROFILE
            ),
            body = Unit
        )
    )
}
