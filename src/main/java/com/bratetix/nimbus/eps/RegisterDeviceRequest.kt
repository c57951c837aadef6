/*
 * Builds the envelope for a device registration request. The secondary constructor takes the
 * device fields flat and nests them as the body of a CcapiRequestContent, next to a default
 * CcapiLogin and an endpoint tagged EPS_RED. The primary constructor keeps the single ccapi
 * property that serialization reads and writes.
 */
package com.bratetix.nimbus.eps

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class RegisterDeviceRequest(override val ccapi: CcapiRequestContent<RegisterDeviceRequestBody>) :
    CcapiRequest<CcapiRequestContent<RegisterDeviceRequestBody>>() {
    /**
     * Kotlin evaluates the requuid default on each call, so every request built without one gets
     * its own generateReqUuid result rather than a shared value.
     */
    constructor(
        requuid: String = CcapiEndpoint.generateReqUuid(),
        id: String,
        ip: String,
        sn: String,
        pid: String,
        hw: String,
        sw: String,
        secondid: String,
        mac: String,
        mac2: String
    ) : this(
        ccapi = CcapiRequestContent(
            login = CcapiLogin(),
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.EPS_RED,
            ),
            body = RegisterDeviceRequestBody(
                id = id,
                ip = ip,
                sn = sn,
                pid = pid,
                hw = hw,
                sw = sw,
                secondid = secondid,
                mac = mac,
                mac2 = mac2
            )
        )
    )

}
