/*
 * Builds an authenticated GCS fdroid request from the caller's code and sends it through
 * GcsService, with nimbusCall wrapping the call.
 */
package com.bratetix.nimbus.gcs

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class GcsRequester(
    private val gcsService: GcsService,
    private val tokenProvider: NimbusTokenProvider,
) {
    suspend fun fdroid(code: String): CcapiResponse<CcapiResponseContent<GcsFdroidResponseBody>> {
        // A token is requested from the provider on every fdroid call.
        val token = tokenProvider.getToken()
        val request = GcsFdroidRequest(token, code = code)
        return nimbusCall { gcsService.gcsFdroid(request) }
    }
}
