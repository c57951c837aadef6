/*
 * Retrofit declaration of the OTP run endpoint, which posts OtpRunRequest as JSON to otp/run.
 */
package com.bratetix.nimbus.otp

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import kotlinx.serialization.json.JsonObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OtpService {
    /**
     * The reply is read as a generic JsonObject inside the Ccapi response wrappers.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("otp/run")
    suspend fun otpRun(
        @Body body: OtpRunRequest
    ): CcapiResponse<CcapiResponseContent<JsonObject>>
}
