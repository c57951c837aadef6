/*
 * Declares the Retrofit endpoints for listing, adding and deleting resource-list devices, and
 * Retrofit builds the implementation. Each method is a suspend function that sends its CcsToken as
 * the Authorization header, along with JSON content-type and accept headers.
 */
package com.bratetix.nimbus.tree

import com.bratetix.nimbus.CcsToken
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ResourceListService {

    /**
     * Get all devices
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * This relative path is resolved against the Retrofit base URL, and the response body is
     * decoded into a list.
     */
    @GET("eps/tree/resourcelist")
    suspend fun get(
        @Header("Authorization") ccsToken: CcsToken
    ): List<ResourceListGetDeviceResponse>

    /**
     * Add a device to the resource list
     */
    @POST("eps/tree/resourcelist/adddevice")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    suspend fun add(
        @Header("Authorization") ccsToken: CcsToken,
        @Body body: ResourceListAddDeviceRequest
    ): ResourceListAddDeviceResponse

    /**
     * Delete a device from the resource list
     */
    @DELETE("eps/tree/resourcelist/{deviceAuthenticationId}")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The id fills the {deviceAuthenticationId} path segment, and no response body is read.
     */
    suspend fun delete(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("deviceAuthenticationId") deviceAuthenticationId: String
    )
}
