/*
 * Builds a serializable request for the GCS_FDROID service by wrapping a login token, an endpoint
 * with a request id, and a body carrying a code into one CcapiRequestContent.
 */
package com.bratetix.nimbus.gcs

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class GcsFdroidRequest internal constructor(
    override val ccapi: CcapiRequestContent<GcsFdroidRequestBody>,
) : CcapiRequest<CcapiRequestContent<GcsFdroidRequestBody>>() {
    /**
     * Fills the internal constructor's content from plain values; when requuid is omitted,
     * CcapiEndpoint.generateReqUuid supplies it for each new request.
     */
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        code: String,
    ) : this(
        CcapiRequestContent(
            login = CcapiLogin(
                token = token
            ),
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.GCS_FDROID
            ),
            body = GcsFdroidRequestBody(
                code = code
            )
        )
    )
}
