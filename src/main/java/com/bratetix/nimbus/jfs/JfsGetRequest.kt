/*
 * Serializable JFS get request: the secondary constructor builds the token login, an endpoint
 * carrying a request UUID and the JFS_GET service, and a body of name and optional owner auth id.
 */
package com.bratetix.nimbus.jfs

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class JfsGetRequest(override val ccapi: CcapiRequestContent<JfsGetRequestBody>) :
    CcapiRequest<CcapiRequestContent<JfsGetRequestBody>>() {

    /**
     * Unless the caller supplies requuid, each construction generates a new one.
     */
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        name: String,
        ownerAuthId: String?
    ) : this(
        ccapi = CcapiRequestContent(
            login = CcapiLogin(token = token),
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.JFS_GET
            ),
            body = JfsGetRequestBody(name, ownerAuthId)
        )
    )
}
