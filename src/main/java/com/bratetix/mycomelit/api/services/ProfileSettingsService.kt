/*
 * Retrofit suspend endpoints that read and update the user's profile. Each call sends the caller's
 * token verbatim as the Authorization header. Each call returns a Response, so HTTP error statuses
 * come back to the caller instead of being thrown.
 */
package com.bratetix.mycomelit.api.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT

interface ProfileSettingsService {
    //region UserPortal
    @Headers("Accept: application/json")
    @GET("/servicerest/user/portal/getmyprofile")
    suspend fun getMyProfile(
        @Header("Authorization") ccsToken: String,
    ): Response<GetMyProfile>

    @Headers("Accept: application/json")
    @PUT("/servicerest/user/portal/setmyprofile")
    suspend fun setMyProfile(
        @Header("Authorization") ccsToken: String,
        @Body setMyProfileRequest: SetMyProfileRequestData,
    ): Response<SetMyProfile>
}
