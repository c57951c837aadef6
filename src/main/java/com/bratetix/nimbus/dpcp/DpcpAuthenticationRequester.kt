/*
 * Wraps the DPCP device login, upgrade-login and logout calls. Each method reads a token from the
 * token provider and wraps it in CcsToken. It then builds any request body and runs the service
 * call inside nimbusCall, returning that call's result.
 */
package com.bratetix.nimbus.dpcp

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class DpcpAuthenticationRequester(
    private val authenticationService: DpcpAuthenticationService,
    private val tokenProvider: NimbusTokenProvider,
) {
    /**
     * The token is read before nimbusCall starts, so anything thrown by getToken happens outside
     * that wrapper.
     */
    suspend fun login(uuid: String, password: String): LoginResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        val body = LoginRequest(password)
        return nimbusCall {
            authenticationService.login(
                ccsToken = ccsToken,
                uuid = uuid,
                body = body,
            )
        }
    }

    /**
     * Works like login but also passes the ssid, which the service sends as a header rather than
     * in the path.
     */
    suspend fun upgradeLogin(ssid: Int, uuid: String, password: String): LoginResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        val body = LoginRequest(password)
        return nimbusCall {
            authenticationService.upgradeLogin(
                ccsToken = ccsToken,
                ssid = ssid,
                uuid = uuid,
                body = body,
            )
        }
    }

    /**
     * Sends no body, so only the token, ssid and uuid reach the service.
     */
    suspend fun logout(ssid: Int, uuid: String): DpcpResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            authenticationService.logout(
                ccsToken = ccsToken,
                ssid = ssid,
                uuid = uuid,
            )
        }
    }
}
