/*
 * Builds a serializable EPS_RTK request by putting login data, an endpoint and an RtkRequestBody
 * into one CcapiRequestContent, which the primary constructor takes as it is.
 */
package com.bratetix.nimbus.eps

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import com.bratetix.nimbus.ProviderData
import com.bratetix.nimbus.ProviderType
import kotlinx.serialization.Serializable

@Serializable
data class RtkRequest(override val ccapi: CcapiRequestContent<RtkRequestBody>) :
    CcapiRequest<CcapiRequestContent<RtkRequestBody>>() {
    /**
     * Logs in through the native provider with email and password and puts the user agent, which
     * may be null, into the body; requuid defaults to a newly generated id.
     */
    constructor(
        requuid: String = CcapiEndpoint.generateReqUuid(),
        email: String,
        password: String,
        userAgent: UserAgent?
    ) : this(
        CcapiRequestContent(
            login = CcapiLogin(provider = ProviderType.NATIVE, providerData = ProviderData(email = email, password = password)),
            endpoint = CcapiEndpoint(requuid, CcapiService.EPS_RTK),
            body = RtkRequestBody(userAgent = userAgent)
        )
    )

    /**
     * Logs in with uuid and secret instead of a provider, so the body has no user agent.
     */
    constructor(requuid: String = CcapiEndpoint.generateReqUuid(), uuid: String, secret: String) : this(
        CcapiRequestContent(
            login = CcapiLogin(uuid = uuid, secret = secret),
            endpoint = CcapiEndpoint(requuid, CcapiService.EPS_RTK),
            body = RtkRequestBody()
        )
    )
}
