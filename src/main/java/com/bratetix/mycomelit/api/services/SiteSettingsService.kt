/*
 * Declares the Retrofit calls that list, add and remove the sites on a user's account, plus a
 * mapping from the address in a site response to the database address type. Each call is a suspend
 * function that sends the caller's token unchanged as the Authorization header. Each call returns
 * a Response wrapper, so a non-2xx status does not throw and the caller must check it.
 */
package com.bratetix.mycomelit.api.services

import com.bratetix.database_ultra.model.UltraAddress
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Handle requests related to retrieving, deleting and adding
 * new sites to a users account
 */
interface SiteSettingsService {
    /*
     * Retrieve a list of all sites linked to the user's account
     */
    @Headers("Accept: application/json")
    @GET("/servicerest/auth/sites")
    suspend fun sites(@Header("Authorization") ccsToken: String): Response<List<SiteResponse>>

    /**
     * The SiteRequest body is serialized by whichever converter the Retrofit instance was built
     * with.
     */
    @Headers("Accept: application/json")
    @POST ("/servicerest/auth/site")
    suspend fun addSite(@Header("Authorization") ccsToken: String,
                                  @Body request: SiteRequest)
    : Response<SiteResponse>

    /**
     * Removal is sent as a POST, not a DELETE; siteAuthId is URL-encoded into the path.
     */
    @Headers("Accept: application/json")
    @POST("/servicerest/auth/site/{siteAuthId}")
    suspend fun deleteSite(@Header("Authorization") ccsToken: String,
                                     @Path("siteAuthId") siteAuthId: String)
    : Response<EmptySiteResponse>
}

/**
 * Copies the seven fields one to one, with no conversion.
 */
fun SiteResponseAddress.toAddress() = UltraAddress(
    addressLine1 = addressLine1,
    addressLine2 = addressLine2,
    city = city,
    country = country,
    zipCode = zipCode,
    latitude = latitude,
    longitude = longitude
)
