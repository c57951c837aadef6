/*
 * Builds a fir/pol request from a provider token and the device's model, hardware and component
 * versions. It then sends the request through FirService inside nimbusCall and returns the wrapped
 * CcapiResponse.
 */
package com.bratetix.nimbus.fir

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall

class FirRequester(private val firService: FirService, private val tokenProvider: NimbusTokenProvider) {

	/**
	 * currentVersions goes into the request unchanged, so an empty map is passed along too.
	 */
	suspend fun pol(modelId: String, hwVersion: String, currentVersions: Map<String, String>): CcapiResponse<CcapiResponseContent<FirPolResponseBody>> {
		// The token is read once, before the call is handed to nimbusCall
		val request = FirPolRequest(
			tokenProvider.getToken(),
			modelId = modelId,
			hwVersion = hwVersion,
			currentVersions = currentVersions,
		)
		return nimbusCall {
			firService.firPol(request)
		}
	}
}
