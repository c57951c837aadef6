/*
 * Builds a serializable request for the FIR_POL service by nesting a token login, an endpoint and
 * a FirPolRequestBody inside one CcapiRequestContent, which is held in the ccapi property.
 */
package com.bratetix.nimbus.fir

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class FirPolRequest(
    override val ccapi: CcapiRequestContent<FirPolRequestBody>
): CcapiRequest<CcapiRequestContent<FirPolRequestBody>>() {
    /**
     * The requuid default is evaluated on each call, so each request built without one gets a new
     * id from CcapiEndpoint.generateReqUuid().
     */
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        modelId: String,
        hwVersion: String,
        currentVersions: Map<String, String>
    ): this(
        ccapi = CcapiRequestContent(
            login = CcapiLogin(token = token),
            endpoint = CcapiEndpoint(requuid = requuid, service = CcapiService.FIR_POL),
            body = FirPolRequestBody(
                modelId = modelId,
                hwVersion = hwVersion,
                currentVersions = currentVersions
            )
        )
    )
}
