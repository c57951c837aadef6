/*
 * Sends container requests through ContainersService. Each method wraps a token from
 * NimbusTokenProvider in a CcsToken, builds a request body from its arguments, runs the service
 * call inside nimbusCall and returns its result. The class keeps no state beyond the injected
 * service and provider.
 */
package com.bratetix.nimbus.tree

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class ContainersRequester(
    private val containersService: ContainersService,
    private val tokenProvider: NimbusTokenProvider
) {
    suspend fun addElementDefault(
        id32: String,
        type: ContainerElementType,
        label: String
    ): AddElementDefaultContainerResponse {
        // The token is fetched again on every call; none is cached in this class.
        val ccsToken = CcsToken(tokenProvider.getToken())
        val request = AddElementDefaultContainerRequest(id32, type, label)
        return nimbusCall {
            containersService.addElementDefault(ccsToken, request)
        }
    }

    suspend fun addElement(
        containerUuid: String, elementUuid: String, id32: String,
        type: ContainerElementType, label: String, siteAuthenticationId: String
    ): AddElementContainerResponse {
        val ccsToken = CcsToken(tokenProvider.getToken())
        val request = AddElementContainerRequest(elementUuid, id32, type, label, siteAuthenticationId)
        return nimbusCall {
            // Unlike addElementDefault, the target container's uuid goes to the service as its own
            // argument, not inside the body.
            containersService.addElement(ccsToken, containerUuid, request)
        }
    }
}
