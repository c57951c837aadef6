/*
 * Declares four Retrofit POST endpoints under /servicerest, each sending one request object as the
 * body with an Accept: application/json header. They return the raw Response, so callers can check
 * the status and error body themselves. All four are suspend functions and must be called from a
 * coroutine.
 */
package com.bratetix.mycomelit.api.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserSettingsService {
    @Headers("Accept: application/json")
    @POST("/servicerest/eps/rtk")
    suspend fun requestToken(
        @Body message: RtkRequest
    ): Response<RtkResponse>

    @Headers("Accept: application/json")
    @POST("/servicerest/user/register")
    suspend fun registerUser(
        @Body registerRequest: RegisterUserRequest
    ): Response<RegisterUserResponse>

    @Headers("Accept: application/json")
    @POST("/servicerest/user/logout")
    suspend fun logout(
        @Body message: LogoutRequest
    ): Response<LogoutResponse>

    @Headers("Accept: application/json")
    @POST("/servicerest/user/resetPassword")
    suspend fun resetPassword(
        @Body message: ResetPasswordRequest
    ): Response<ResetPasswordResponse>
}
