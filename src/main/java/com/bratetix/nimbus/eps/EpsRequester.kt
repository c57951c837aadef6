/*
 * Wraps the EPS endpoints in suspend calls that take plain fields, build the matching request
 * object and run the service call inside nimbusCall. Device registration and both token requests
 * use only the arguments passed in. Service lookup is the only call that also reads the token
 * provider, so it is the one call that depends on that provider's state.
 */
package com.bratetix.nimbus.eps

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class EpsRequester(private val epsService: EpsService, private val tokenProvider: NimbusTokenProvider) {

    suspend fun registerDevice(
        id: String,
        ip: String,
        sn: String,
        pid: String,
        hw: String,
        sw: String,
        secondId: String,
        mac: String,
        mac2: String
    ): CcapiResponse<CcapiResponseContent<RegisterDeviceResponseBody>> {
        val request = RegisterDeviceRequest(
            id = id,
            ip = ip,
            sn = sn,
            pid = pid,
            hw = hw,
            sw = sw,
            secondid = secondId,
            mac = mac,
            mac2 = mac2
        )
        return nimbusCall { epsService.registerDevice(request) }
    }

    /**
     * This overload sends device credentials, and the email overload below posts to the same
     * endpoint, so the two differ only in which RtkRequest fields are set.
     */
    suspend fun requestToken(uuid: String, secret: String): CcapiResponse<CcapiResponseContent<RtkResponseBody>> {
        val request = RtkRequest(uuid = uuid, secret = secret)
        return nimbusCall { epsService.epsRtk(request) }
    }

    suspend fun requestToken(
        email: String,
        password: String,
        userAgent: UserAgent? = null
    ): CcapiResponse<CcapiResponseContent<RtkResponseBody>> {
        val request = RtkRequest(email = email, password = password, userAgent = userAgent)
        return nimbusCall { epsService.epsRtk(request) }
    }

    suspend fun serviceLookUp(service: String, version: String): CcapiResponse<CcapiResponseContent<SlkResponseBody>> {
        // The token is read each time a lookup is made, not when the requester is built, so
        // whatever the provider returns at call time is sent.
        val request = SlkRequest(token = tokenProvider.getToken(), service = service, version = version)
        return nimbusCall { epsService.epsSlk(request) }
    }
}
