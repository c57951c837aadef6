/*
 * Declares the Retrofit endpoints for listing sites, creating a site from a SiteRequest body, and
 * deleting a site by its auth id. Every call suspends and sends JSON headers with the CcsToken as
 * Authorization.
 */
package com.bratetix.nimbus.myportal

import com.bratetix.nimbus.CcsToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SitesService {

    /**
     * Because these suspend calls return the body type directly, Retrofit throws HttpException on
     * a non-2xx status.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("auth/sites")
    suspend fun get(
        @Header("Authorization") ccsToken: CcsToken
    ): List<SiteResponse>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("auth/site")
    suspend fun create(
        @Header("Authorization") ccsToken: CcsToken,
        @Body body: SiteRequest
    ): SiteResponse

    /**
     * Returns Response<Unit>, as no body is needed; nimbusCall raises a non-2xx status.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @DELETE("auth/site/{siteAuthId}")
    suspend fun delete(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("siteAuthId") siteAuthId: String
    ): Response<Unit>
}
