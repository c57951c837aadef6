/*
 * Creates, updates or deletes one device's optional ID through OptionalIdService. Each method gets
 * a token from NimbusTokenProvider, wraps it in CcsToken and then runs the service call inside
 * nimbusCall.
 */
package com.bratetix.nimbus.optionalid

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class OptionalIdRequester(
    private val optionalIdService: OptionalIdService,
    private val tokenProvider: NimbusTokenProvider
) {

    /**
     * Create and update differ only in the HTTP method the service uses. Both return the
     * OptionalId that the server sends back.
     */
    suspend fun create(deviceUuid: String, type: String, id: String): OptionalId {
        // Token and body are built before the call is handed to nimbusCall
        val ccsToken = CcsToken(tokenProvider.getToken())
        val body = OptionalId(type, id)
        return nimbusCall {
            optionalIdService.create(
                ccsToken = ccsToken,
                deviceUuid = deviceUuid,
                body = body
            )
        }
    }

    suspend fun update(deviceUuid: String, type: String, id: String): OptionalId {
        val ccsToken = CcsToken(tokenProvider.getToken())
        val body = OptionalId(type, id)
        return nimbusCall {
            optionalIdService.update(
                ccsToken = ccsToken,
                deviceUuid = deviceUuid,
                body = body
            )
        }
    }

    /**
     * The service returns a raw Response here, and this method drops its value, so callers only
     * get Unit.
     */
    suspend fun delete(deviceUuid: String, optionalIdType: String) {
        val ccsToken = CcsToken(tokenProvider.getToken())
        nimbusCall {
            optionalIdService.delete(
                ccsToken = ccsToken,
                deviceUuid = deviceUuid,
                optionalIdType = optionalIdType
            )
        }
    }

}
