/*
 * Retrofit declaration of the app link GET: the token goes in the Authorization header, the
 * license UUID in the path, and clear_users in the query.
 */
package com.bratetix.nimbus.mugapi

import com.bratetix.nimbus.CcsToken
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface AppLinkService {

    @GET("mugapi/applink/{licenseUuid}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun appLink(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("licenseUuid") uuid: String?,
        @Query("clear_users") clearUsers: Boolean?,
    ): AppLinkResponse

}
