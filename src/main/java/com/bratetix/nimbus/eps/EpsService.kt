/*
 * Declares the Retrofit endpoints for EPS. Each one POSTs a JSON body to a path under eps/ and
 * returns the parsed Ccapi envelope typed to that endpoint's response body. Because these are
 * suspend functions, they must be called from a coroutine, as EpsRequester does.
 */
package com.bratetix.nimbus.eps

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EpsService {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("eps/red")
    suspend fun registerDevice(
        @Body body: RegisterDeviceRequest
    ): CcapiResponse<CcapiResponseContent<RegisterDeviceResponseBody>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("eps/rtk")
    suspend fun epsRtk(
        @Body body: RtkRequest,
    ): CcapiResponse<CcapiResponseContent<RtkResponseBody>>


    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("eps/slk")
    suspend fun epsSlk(
        @Body body: SlkRequest,
    ): CcapiResponse<CcapiResponseContent<SlkResponseBody>>
}
