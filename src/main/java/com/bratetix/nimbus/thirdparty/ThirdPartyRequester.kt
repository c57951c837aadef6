/*
 * Exposes third-party account linking and grant management as suspend functions. Each one fetches
 * a token from NimbusTokenProvider, wraps it in a CcsToken and passes it, with the arguments, to
 * the matching ThirdPartyService endpoint inside nimbusCall. The class keeps no state between
 * calls, so its methods can be called in any order. The link methods (auth URLs, auth code,
 * status, unlink) take a ThirdPartyType, while the grant methods identify a grant by
 * secretGrantId.
 */
package com.bratetix.nimbus.thirdparty

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

/**
 * Holds no mutable state; both dependencies are supplied by the caller.
 */
class ThirdPartyRequester(
    private val thirdPartyService: ThirdPartyService,
    private val tokenProvider: NimbusTokenProvider
) {

    suspend fun getAuthUrls(thirdParty: ThirdPartyType): ThirdPartyLoginUrlResponse {
        // A token is requested on every call rather than cached here, and it is fetched before
        // nimbusCall runs, so a failure from getToken is thrown outside that wrapper.
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            thirdPartyService.getAuthUrls(
                ccsToken = ccsToken,
                thirdParty = thirdParty
            )
        }
    }

    /**
     * Packs authCode, redirectUri and scope into a ThirdPartyAuthCodeRequest body, while
     * thirdParty travels separately as a query parameter rather than in the body.
     */
    suspend fun sendAuthCode(
        thirdParty: ThirdPartyType,
        authCode: String,
        redirectUri: String,
        scope: String
    ): ThirdPartyAuthCodeResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            thirdPartyService.sendAuthCode(
                ccsToken = ccsToken,
                thirdParty = thirdParty,
                body = ThirdPartyAuthCodeRequest(
                    authCode = authCode,
                    redirectUri = redirectUri,
                    scope = scope
                )
            )
        }
    }

    suspend fun getIntegrationStatus(thirdParty: ThirdPartyType): ThirdPartyIntegrationStatusResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            thirdPartyService.getIntegrationStatus(
                ccsToken = ccsToken,
                thirdParty = thirdParty
            )
        }
    }

    suspend fun unlinkIntegration(thirdParty: ThirdPartyType): ThirdPartyUnlinkIntegrationResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            thirdPartyService.unlinkIntegration(
                ccsToken = ccsToken,
                thirdParty = thirdParty
            )
        }
    }

    /**
     * Takes no ThirdPartyType, so the request does not filter grants by third party.
     */
    suspend fun getGrants(): ThirdPartyGetGrantsResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            thirdPartyService.getGrants(
                ccsToken = ccsToken
            )
        }
    }

    /**
     * The oAuth2 argument is sent under the body field oAuth2; the other arguments map to fields
     * of the same name.
     */
    suspend fun setGrant(
        secretGrantId: String,
        thirdPartyRegistrationId: ThirdPartyType,
        oAuth2: SetGrantRequestOAuth2,
        enabledDevices: List<EnabledDevice>
    ): ThirdPartySetGrantResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            thirdPartyService.setGrant(
                ccsToken = ccsToken,
                body = ThirdPartySetGrantRequest(
                    secretGrantId = secretGrantId,
                    thirdPartyRegistrationId = thirdPartyRegistrationId,
                    oAuth2 = oAuth2,
                    enabledDevices = enabledDevices
                )
            )
        }
    }

    /**
     * Sends only the enabled-device list of an existing grant, keyed by secretGrantId; the
     * registration id and OAuth2 data are not part of this request.
     */
    suspend fun updateGrantEnabledDevices(
        secretGrantId: String,
        enabledDevices: List<EnabledDevice>
    ): ThirdPartyUpdateGrantEnabledDevicesResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            thirdPartyService.updateGrantEnabledDevices(
                ccsToken = ccsToken,
                body = ThirdPartyUpdateGrantEnabledDevicesRequest(
                    secretGrantId = secretGrantId,
                    enabledDevices = enabledDevices
                )
            )
        }
    }

    /**
     * The registration id goes in the body alongside secretGrantId, since the remove endpoint
     * takes no query parameters.
     */
    suspend fun removeGrant(
        secretGrantId: String,
        thirdPartyRegistrationId: ThirdPartyType
    ): ThirdPartyRemoveGrantResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            thirdPartyService.removeGrant(
                ccsToken = ccsToken,
                body = ThirdPartyRemoveGrantRequest(
                    secretGrantId = secretGrantId,
                    thirdPartyRegistrationId = thirdPartyRegistrationId
                )
            )

        }
    }
}
