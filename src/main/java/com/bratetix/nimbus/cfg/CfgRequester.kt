/*
 * Builds a cfg put request from the caller's arguments, a token from the provider and the current
 * time. It then sends the request through the service inside nimbusCall.
 */
package com.bratetix.nimbus.cfg

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall
import kotlinx.serialization.json.JsonObject

class CfgRequester internal constructor(private val cfgService: CfgService, private val tokenProvider: NimbusTokenProvider) {

    suspend fun put(name: String, description: String, version: String, cfg: JsonObject):
            CcapiResponse<CcapiResponseContent<CfgPutResponseBody>> {
        // The token is fetched anew on each put. The timestamp is epoch milliseconds taken at
        // build time, and the type is always FREE.
        val requestBody = CfgPutRequest(
            token = tokenProvider.getToken(),
            type = CfgPutBodyType.FREE,
            name = name,
            description = description,
            timestamp = System.currentTimeMillis(),
            version = version,
            cfg = cfg
        )

        return nimbusCall { cfgService.cfgPut(requestBody) }
    }
}
