/*
 * Builds a list request from the caller's paging, projection and role filter plus a token taken
 * from the provider, then sends it through the service inside nimbusCall.
 */
package com.bratetix.nimbus.pln

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class PlnRequester(
    private val plnService: PlnService,
    private val tokenProvider: NimbusTokenProvider,
) {
    /**
     * skip and limit are passed through unchanged, and a null asTarget is forwarded as null.
     */
    suspend fun list(
        asTarget: Boolean?,
        skip: Int,
        limit: Int,
        projection: Projection,
        roleFilter: OwnerRole
    ): CcapiResponse<CcapiResponseContent<PlnLstResponseBody>> {
        // The token is read once, before the call is made
        val body = PlnLstRequest(
            token = tokenProvider.getToken(),
            asTarget = asTarget,
            skip = skip,
            limit = limit,
            projection = projection,
            roleFilter = roleFilter
        )

        // Whatever nimbusCall yields for the service call is returned directly to the caller.
        return nimbusCall {
            plnService.plnLst(body)
        }
    }
}
