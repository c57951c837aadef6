/*
 * Wraps the SitesService calls for listing, creating and deleting sites. Each call first gets a
 * token from the NimbusTokenProvider and wraps it as a CcsToken for the Authorization header, then
 * runs the request inside nimbusCall.
 */
package com.bratetix.nimbus.myportal

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class SitesRequester(
    private val sitesService: SitesService,
    private val tokenProvider: NimbusTokenProvider
) {

    suspend fun get(): List<SiteResponse> {
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { sitesService.get(token) }
    }

    suspend fun create(
        type: SiteType,
        name: String,
        address: SiteAddress,
        imageBase64: String,
        notes: String,
        userMetadata: SiteUserMetadata? = null,
        siteContext: String
    ): SiteResponse {
        val token = CcsToken(tokenProvider.getToken())
        // userMetadata defaults to null but sits before siteContext, so callers that leave it out
        // must pass siteContext by name.
        val siteRequest = SiteRequest(type, name, address, imageBase64, notes, userMetadata, siteContext)
        return nimbusCall { sitesService.create(token, siteRequest) }
    }

    suspend fun delete(siteAuthId: String) {
        val token = CcsToken(tokenProvider.getToken())
        nimbusCall { sitesService.delete(token, siteAuthId) }
    }
}
