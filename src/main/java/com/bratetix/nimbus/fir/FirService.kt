/*
 * Retrofit declaration of the fir/pol POST, which sends FirPolRequest as a JSON body and decodes
 * the reply into FirPolResponseBody.
 */
package com.bratetix.nimbus.fir

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FirService {
	@Headers("Content-Type: application/json", "Accept: application/json")
	@POST("fir/pol")
	suspend fun firPol(@Body body: FirPolRequest): CcapiResponse<CcapiResponseContent<FirPolResponseBody>>
}
