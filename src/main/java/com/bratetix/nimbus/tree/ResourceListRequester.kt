/*
 * Wraps the resource-list service so callers pass only device data. Each method asks the token
 * provider for a token, wraps it in CcsToken for the Authorization header, and runs the matching
 * service call inside nimbusCall.
 */
package com.bratetix.nimbus.tree

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class ResourceListRequester(
    private val resourceListService: ResourceListService,
    private val tokenProvider: NimbusTokenProvider
) {
    /**
     * Get all devices
     *
     * @return [List] of [ResourceListGetDeviceResponse]
     */
    suspend fun get(): List<ResourceListGetDeviceResponse> {
        // The token is fetched on every call, before the request runs; any caching is up to the
        // provider.
        val ccsToken = CcsToken(tokenProvider.getToken())
        return nimbusCall {
            resourceListService.get(ccsToken = ccsToken)
        }
    }

    /**
     * Add a device to the resource list
     *
     * @return [ResourceListAddDeviceResponse]
     */
    suspend fun add(
        deviceId32: String,
        name: String,
        resourceContext: String,
        siteAuthenticationId: String
    ): ResourceListAddDeviceResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        // Packs the four arguments into the request body that the service serializes for the POST.
        val body = ResourceListAddDeviceRequest(
            deviceId32 = deviceId32,
            name = name,
            resourceContext = resourceContext,
            siteAuthenticationId = siteAuthenticationId
        )
        return nimbusCall {
            resourceListService.add(ccsToken = ccsToken, body = body)
        }
    }

    /**
     * Delete a device from the resource list
     */
    suspend fun delete(
        deviceAuthenticationId: String
    ) {
        val ccsToken = CcsToken(tokenProvider.getToken())
        // The result of nimbusCall is not returned, so delete yields Unit to its caller.
        nimbusCall {
            resourceListService.delete(
                ccsToken = ccsToken,
                deviceAuthenticationId = deviceAuthenticationId
            )
        }
    }
}
