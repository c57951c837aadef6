/*
 * Declares the Retrofit endpoint that POSTs a cfg put request to cfg/put, sending and accepting
 * JSON on every call.
 */
package com.bratetix.nimbus.cfg

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface CfgService {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("cfg/put")
    suspend fun cfgPut(
        @Body
        body: CfgPutRequest
    ): CcapiResponse<CcapiResponseContent<CfgPutResponseBody>>
}
