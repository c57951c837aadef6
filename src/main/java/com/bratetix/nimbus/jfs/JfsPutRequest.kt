/*
 * Builds a serializable JFS put request in which a login token, an endpoint whose service is fixed
 * to JFS_PUT and a name, tag and JSON body are nested into one CcapiRequestContent. The secondary
 * constructor builds that nesting from flat arguments.
 */
package com.bratetix.nimbus.jfs

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class JfsPutRequest(
    override val ccapi: CcapiRequestContent<JfsPutRequestBody>
) : CcapiRequest<CcapiRequestContent<JfsPutRequestBody>>() {
    /**
     * The requuid default is evaluated on each call that omits it. The service is always JFS_PUT,
     * so callers of this constructor cannot pick another service.
     */
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        name: String,
        tag: String,
        content: JsonObject
    ) : this(
        ccapi = CcapiRequestContent(
            login = CcapiLogin(
                token = token
            ),
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.JFS_PUT
            ),
            body = JfsPutRequestBody(
                name = name,
                tag = tag,
                content = content
            )
        )
    )
}
