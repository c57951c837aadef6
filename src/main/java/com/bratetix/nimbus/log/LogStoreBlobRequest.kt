/*
 * Defines the request sent with a blob upload, which holds only login and endpoint data and a Unit
 * body.
 */
package com.bratetix.nimbus.log

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
internal data class LogStoreBlobRequest(override val ccapi: CcapiRequestContent<Unit>): CcapiRequest<CcapiRequestContent<Unit>>() {

    /**
     * Builds the content from a bare token and tags it with the LOG_STORE_BLOB service. A new
     * request id is generated unless the caller passes one.
     */
    constructor(token: String, requuid: String = CcapiEndpoint.generateReqUuid()) : this(
        CcapiRequestContent(
            login = CcapiLogin(token = token),
            endpoint = CcapiEndpoint(requuid = requuid, service = CcapiService.LOG_STORE_BLOB),
            body = Unit
        )
    )

}
