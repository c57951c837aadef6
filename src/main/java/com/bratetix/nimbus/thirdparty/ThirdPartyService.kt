/*
 * Declares the Retrofit endpoints for third-party linking and grants, all relative to the base URL
 * that the Retrofit instance is built with. Every method sends JSON headers and an Authorization
 * header taken from a CcsToken. Each is a suspend function whose decoded response body is returned
 * directly. Link endpoints select the provider with a thirdParty query parameter, while grant
 * endpoints carry their data in a JSON body.
 */
package com.bratetix.nimbus.thirdparty

import com.bratetix.nimbus.CcsToken
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ThirdPartyService {
    /**
     * Retrofit turns the CcsToken and the ThirdPartyType into header and query strings through its
     * string conversion, so their text form decides what the server receives.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("auth/third-party-auth-urls")
    suspend fun getAuthUrls(
        @Header("Authorization") ccsToken: CcsToken,
        @Query("thirdParty") thirdParty: ThirdPartyType
    ): ThirdPartyLoginUrlResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("auth/third-party-auth-code")
    suspend fun sendAuthCode(
        @Header("Authorization") ccsToken: CcsToken,
        @Query("thirdParty") thirdParty: ThirdPartyType,
        @Body body: ThirdPartyAuthCodeRequest
    ): ThirdPartyAuthCodeResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("auth/third-party-link-status")
    suspend fun getIntegrationStatus(
        @Header("Authorization") ccsToken: CcsToken,
        @Query("thirdParty") thirdParty: ThirdPartyType
    ): ThirdPartyIntegrationStatusResponse

    /**
     * Unlinking uses DELETE with only a query parameter, so no body is needed and the plain DELETE
     * annotation suffices.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @DELETE("auth/third-party-link")
    suspend fun unlinkIntegration(
        @Header("Authorization") ccsToken: CcsToken,
        @Query("thirdParty") thirdParty: ThirdPartyType
    ): ThirdPartyUnlinkIntegrationResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("auth/third-party-grants/get-grants")
    suspend fun getGrants(
        @Header("Authorization") ccsToken: CcsToken
    ): ThirdPartyGetGrantsResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("auth/third-party-grants/set-grant")
    suspend fun setGrant(
        @Header("Authorization") ccsToken: CcsToken,
        @Body body: ThirdPartySetGrantRequest
    ): ThirdPartySetGrantResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("auth/third-party-grants/update-grant-enabled-devices")
    suspend fun updateGrantEnabledDevices(
        @Header("Authorization") ccsToken: CcsToken,
        @Body body: ThirdPartyUpdateGrantEnabledDevicesRequest
    ): ThirdPartyUpdateGrantEnabledDevicesResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @HTTP(method = "DELETE", path = "auth/third-party-grants/remove-grant", hasBody = true)
    suspend fun removeGrant(
        @Header("Authorization") ccsToken: CcsToken,
        @Body body: ThirdPartyRemoveGrantRequest
    ): ThirdPartyRemoveGrantResponse
}
