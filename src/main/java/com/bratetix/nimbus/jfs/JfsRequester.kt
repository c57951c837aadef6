/*
 * Wraps the three JfsService calls so that callers pass only the query fields. Each method gets a
 * token from NimbusTokenProvider, builds the matching request object around it and runs the
 * service call inside nimbusCall, returning its result.
 */
package com.bratetix.nimbus.jfs

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import com.bratetix.nimbus.NimbusTokenProvider
import com.bratetix.nimbus.nimbusCall
import kotlinx.serialization.json.JsonObject

class JfsRequester (
	private val jfsService: JfsService,
	private val tokenProvider: NimbusTokenProvider
) {

	/**
	 * filterName and filterTag default to null. useRegex and caseInsensitive have no default, so
	 * every caller must choose them.
	 */
	suspend fun list(
		filterName: String? = null,
		filterTag: String? = null,
		useRegex: Boolean,
		caseInsensitive: Boolean,
	): CcapiResponse<CcapiResponseContent<JfsLstResponseBody>> {
		// The token is fetched on every call, before nimbusCall runs, so each request carries
		// whatever the provider returns at that moment.
		val request = JfsLstRequest(tokenProvider.getToken(), filterName = filterName, filterTag = filterTag, useRegex = useRegex, caseInsensitive = caseInsensitive) // NB: Put here customization request params
		return nimbusCall {
			jfsService.jfsLst(request)
		}
	}

	suspend fun get(
		name: String,
		ownerAuthId: String
	): CcapiResponse<CcapiResponseContent<JfsGetResponseBody>> {
		val request = JfsGetRequest(tokenProvider.getToken(), name = name, ownerAuthId = ownerAuthId) // NB: Put here customization request params
		return nimbusCall {
			jfsService.jfsGet(request)
		}
	}

	suspend fun put(
		name: String,
		tag: String,
		content: JsonObject
	): CcapiResponse<CcapiResponseContent<Unit>> {
		val request = JfsPutRequest(tokenProvider.getToken(), name = name, tag = tag, content = content) // NB: Put here customization request params
		return nimbusCall {
			jfsService.jfsPut(request)
		}
	}
}
