/*
 * Declares the Retrofit endpoints for the jfs API. Each method POSTs its request object as a JSON
 * body to a path relative to the base URL and decodes the reply into a CcapiResponse envelope.
 */
package com.bratetix.nimbus.jfs

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface JfsService {

	@Headers("Content-Type: application/json", "Accept: application/json")
	@POST("jfs/get")
	suspend fun jfsGet(@Body body: JfsGetRequest): CcapiResponse<CcapiResponseContent<JfsGetResponseBody>>

	@Headers("Content-Type: application/json", "Accept: application/json")
	@POST("jfs/lst")
	suspend fun jfsLst(@Body body: JfsLstRequest): CcapiResponse<CcapiResponseContent<JfsLstResponseBody>>

	/**
	 * The put reply has Unit content, so no response body type is decoded.
	 */
	@Headers("Content-Type: application/json", "Accept: application/json")
	@POST("jfs/put")
	suspend fun jfsPut(@Body body: JfsPutRequest): CcapiResponse<CcapiResponseContent<Unit>>
}
