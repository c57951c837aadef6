/*
 * Unlinks a tree device by sending the DevicesService DELETE request with a freshly obtained
 * token.
 */
package com.bratetix.nimbus.tree

import com.bratetix.nimbus.CcsToken
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class DevicesRequester(
    private val devicesService: DevicesService,
    private val tokenProvider: NimbusTokenProvider
) {
    suspend fun unlinkDevice(deviceUuid: String) {
        // The token is fetched outside nimbusCall, so a failure here does not pass through it.
        val ccsToken = CcsToken(tokenProvider.getToken())
        nimbusCall {
            devicesService.unlink(
                ccsToken = ccsToken,
                deviceUuid = deviceUuid
            )
        }
    }
}
