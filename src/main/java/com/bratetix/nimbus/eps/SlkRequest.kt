/*
 * Builds a serializable request whose content pairs a token login, an endpoint fixed to the
 * EPS_SLK service, and an SlkRequestBody of service and version. Without an explicit request id,
 * the default calls generateReqUuid anew on every construction.
 */
package com.bratetix.nimbus.eps

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

/**
 * The primary constructor is internal, so code outside this module builds requests through the
 * secondary constructor.
 */
@Serializable
data class SlkRequest internal constructor(
    override val ccapi: CcapiRequestContent<SlkRequestBody>
) : CcapiRequest<CcapiRequestContent<SlkRequestBody>>() {

    // Constructor for object initialization
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        service: String,
        version: String
    ) : this(
        CcapiRequestContent(
            login = CcapiLogin(
                token = token
            ),
            endpoint = CcapiEndpoint(requuid, CcapiService.EPS_SLK),
            body = SlkRequestBody(service, version)
        )
    )
}
