/*
 * Requests an app link for a license by getting a token from the provider, wrapping it as a
 * CcsToken, and passing it to AppLinkService through nimbusCall.
 */
package com.bratetix.nimbus.mugapi

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class AppLinkRequester(
    private val appLinkService: AppLinkService,
    private val tokenProvider: NimbusTokenProvider
) {

    suspend fun appLink(licenseUuid: String?, clearUsers: Boolean? = false): AppLinkResponse {
        // A token is fetched on every call, before the request is made.
        val token = CcsToken(tokenProvider.getToken())
        return nimbusCall { appLinkService.appLink(token, licenseUuid, clearUsers) }
    }

}
