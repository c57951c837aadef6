package com.bratetix.nimbus.log

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService
import kotlinx.serialization.Serializable

@Serializable
data class LogPutRequest(override val ccapi: CcapiRequestContent<LogPutRequestBody>) :
    CcapiRequest<CcapiRequestContent<LogPutRequestBody>>() {
    /**
     * The token is sent in the login, and the service is always LOG_PUT. The requuid default
     * runs generateReqUuid again for each request unless a value is passed.
     */
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        level: String,
        tag: String,
        message: String,
        eventId: String,
        groupId: String,
    ) : this(
        CcapiRequestContent(
            login = CcapiLogin(token = token),
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.LOG_PUT
            ),
            body = LogPutRequestBody(
                level = level,
                tag = tag,
                message = message,
                eventId = eventId,
                groupId = groupId
            )
        )
    )
}
