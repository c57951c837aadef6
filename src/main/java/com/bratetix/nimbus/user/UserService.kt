/*
 * Retrofit interface for the user endpoints: registration, password reset, and reading or writing
 * the caller's own profile. Each call POSTs a JSON body to a path relative to the configured base
 * URL and suspends until the CcapiResponse arrives. Register and reset carry no payload (Unit),
 * while both profile calls return a UserProfile.
 */
package com.bratetix.nimbus.user

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface UserService {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("user/register")
    suspend fun register(@Body body: RegisterRequest): CcapiResponse<CcapiResponseContent<Unit>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("user/resetPassword")
    suspend fun resetPassword(@Body body: ResetPasswordRequest): CcapiResponse<CcapiResponseContent<Unit>>

    /**
     * Reading the profile is also a POST, because the request data goes in the body.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("user/getmyprofile")
    suspend fun getMyProfile(@Body body: GetMyProfileRequest): CcapiResponse<CcapiResponseContent<UserProfile>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("user/setmyprofile")
    suspend fun setMyProfile(@Body body: SetMyProfileRequest): CcapiResponse<CcapiResponseContent<UserProfile>>
}
