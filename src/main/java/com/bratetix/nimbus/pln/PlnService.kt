/*
 * Declares the Retrofit endpoint for the list call, a suspending JSON POST.
 */
package com.bratetix.nimbus.pln

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PlnService {

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The path has no leading slash, so Retrofit resolves it against its base URL.
     */
    @POST("pln/lst")
    suspend fun plnLst(@Body body: PlnLstRequest)
    : CcapiResponse<CcapiResponseContent<PlnLstResponseBody>>
}
