/*
 * Retrofit interface for one suspending POST to the relative path gcs/fdroid, sending a
 * GcsFdroidRequest as JSON and returning the CcapiResponse.
 */
package com.bratetix.nimbus.gcs

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GcsService {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gcs/fdroid")
    suspend fun gcsFdroid(
        @Body
        body: GcsFdroidRequest
    ): CcapiResponse<CcapiResponseContent<GcsFdroidResponseBody>>
}
