/*
 * Declares the Retrofit endpoints for the log API. All three are suspend POSTs that return the
 * same Ccapi response wrapper, and they differ in how the request is encoded.
 */
package com.bratetix.nimbus.log

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

internal interface LogService {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("log/put")
    suspend fun logPut(@Body body: LogPutRequest): CcapiResponse<CcapiResponseContent<Unit>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("log/inject")
    suspend fun logInject(@Body body: LogInjectRequest): CcapiResponse<CcapiResponseContent<Unit>>

    /**
     * Multipart encoding carries only the file as a part, while the JSON payload is placed in the
     * URL query string.
     */
    @Multipart
    @POST("log/storeBlob")
    suspend fun logStoreBlob(@Query("jsonpayload") json: String, @Part file: MultipartBody.Part): CcapiResponse<CcapiResponseContent<LogStoreBlobResponseBody>>

}
