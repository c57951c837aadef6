/*
 * Builds a serializable config put request: the secondary constructor wraps the token in a
 * CcapiLogin, pairs a request id with the CFG_PUT service in a CcapiEndpoint, and packs the config
 * fields into a CfgPutRequestBody, nesting all three in one CcapiRequestContent handed to the
 * primary constructor.
 */
package com.bratetix.nimbus.cfg

import com.bratetix.nimbus.CcapiEndpoint
import com.bratetix.nimbus.CcapiLogin
import com.bratetix.nimbus.CcapiRequest
import com.bratetix.nimbus.CcapiRequestContent
import com.bratetix.nimbus.CcapiService

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class CfgPutRequest(
    override val ccapi: CcapiRequestContent<CfgPutRequestBody>
) : CcapiRequest<CcapiRequestContent<CfgPutRequestBody>>() {
    /**
     * Callers may omit requuid, since its default asks CcapiEndpoint for a new id on each call;
     * named arguments are needed for the later parameters when it is skipped.
     */
    constructor(
        token: String,
        requuid: String = CcapiEndpoint.generateReqUuid(),
        type: CfgPutBodyType,
        name: String,
        description: String,
        timestamp: Long,
        version: String,
        cfg: JsonObject
    ) : this(
        CcapiRequestContent(
            login = CcapiLogin(token = token),
            endpoint = CcapiEndpoint(
                requuid = requuid,
                service = CcapiService.CFG_PUT,
            ),
            body = CfgPutRequestBody(
                type = type,
                name = name,
                description = description,
                timestamp = timestamp,
                version = version,
                cfg = cfg
            )
        )
    )
}
