/*
 * Declares the Retrofit endpoints for device login, upgraded login and logout. Each one POSTs to a
 * path that embeds the device uuid and sends the token as the Authorization header. Each also
 * declares JSON as both its content type and its accept type.
 */
package com.bratetix.nimbus.dpcp

import com.bratetix.nimbus.CcsToken
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DpcpAuthenticationService {
    @POST("dpcp/vedo/device/{deviceUuid}/login")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    /**
     * The uuid fills the {deviceUuid} path segment, and LoginRequest is converted to the JSON
     * body.
     */
    suspend fun login(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("deviceUuid") uuid: String,
        @Body body: LoginRequest,
    ): LoginResponse

    @POST("dpcp/vedo/device/{deviceUuid}/upgradelogin")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    /**
     * The ssid travels as a header named ssid, so Retrofit turns the Int into text.
     */
    suspend fun upgradeLogin(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
        @Body body: LoginRequest,
    ): LoginResponse

    @POST("dpcp/vedo/device/{deviceUuid}/logout")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    suspend fun logout(
        @Header("Authorization") ccsToken: CcsToken,
        @Header("ssid") ssid: Int,
        @Path("deviceUuid") uuid: String,
    ): DpcpResponse
}
