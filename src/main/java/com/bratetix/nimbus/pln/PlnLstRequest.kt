/*
 * Builds a serializable list request that wraps a login token, an endpoint tagged with the list
 * service, and a body of paging and filter options.
 */
package com.bratetix.nimbus.pln

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class PlnLstRequest(
    override val ccapi: CcapiRequestContent<PlnLstRequestBody>
) : CcapiRequest<CcapiRequestContent<PlnLstRequestBody>>() {
    /**
     * The default requuid is computed afresh on each call that omits it, and null filters pass
     * unchanged into the body.
     */
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        asTarget: Boolean?,
        skip: Int,
        limit: Int,
        projection: Projection?,
        roleFilter: OwnerRole?
    ) : this(
        ccapi = CcapiRequestContent(
            login = CcapiLogin(token = token),
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.PLN_LST
            ),
            body = PlnLstRequestBody(asTarget, skip, limit, projection, roleFilter)
        )
    )
}
