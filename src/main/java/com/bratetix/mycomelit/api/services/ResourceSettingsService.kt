/*
 * Declares Retrofit endpoints for listing, adding, deleting and unlinking devices in a resource
 * list, and for managing a device's optional IDs. Each call is a suspend function returning
 * Response, so a non-2xx status comes back as a value rather than an exception and callers must
 * check it. The Authorization value is passed explicitly on every call, and the leading slashes
 * make paths resolve from the base URL's host root.
 */
package com.bratetix.mycomelit.api.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ResourceSettingsService {

    /**
     * Decodes the body as a JSON array of ResourceListGetDevicesResponse.
     */
    @Headers("Accept: application/json")
    @GET("/servicerest/eps/tree/resourcelist")
    suspend fun resourceListGetDevices(
        @Header("Authorization") ccsToken: String
    ): Response<List<ResourceListGetDevicesResponse>>

    /**
     * generateUnlinkToken is sent as a query parameter, and the reply is one record in the same
     * shape as a list entry.
     */
    @Headers("Accept: application/json")
    @POST("/servicerest/eps/tree/resourcelist/adddevice")
    suspend fun resourceListAddDevice(
        @Header("Authorization") ccsToken: String,
        @Query("generateUnlinkToken") generateUnlinkToken: Boolean,
        @Body message: ResourceListAddDeviceRequest
    ): Response<ResourceListGetDevicesResponse>

    /**
     * Identifies the entry by its authentication ID in the path, not by UUID.
     */
    @Headers("Accept: application/json")
    @DELETE("/servicerest/eps/tree/resourcelist/{deviceAuthenticationId}")
    suspend fun resourceListDeleteDevice(
        @Header("Authorization") ccsToken: String,
        @Path("deviceAuthenticationId") deviceAuthenticationId: String,
    ): Response<ResourceListDeviceEmptyResponse>

    /**
     * Unlinks by the device UUID in the path, whereas deviceUnlink identifies the device only
     * through the UnlinkToken header.
     */
    @Headers("Accept: application/json")
    @DELETE("/servicerest/eps/tree/devices/{deviceUuid}/unlink")
    suspend fun resourceListUnlinkDevice(
        @Header("Authorization") ccsToken: String,
        @Path("deviceUuid") deviceUuid: String,
    ): Response<ResourceListDeviceEmptyResponse>

    @Headers("Accept: application/json")
    @DELETE("/servicerest/eps/tree/devices/unlink")
    suspend fun deviceUnlink(
        @Header("Authorization") ccsToken: String,
        @Header("UnlinkToken") unlinkToken: String,
    ): Response<ResourceListDeviceEmptyResponse>

    /**
     * Create and update send the same body to the same path and differ only in POST versus PUT.
     */
    @Headers("Accept: application/json")
    @POST("/servicerest/auth/device/{deviceUuid}/optionalId")
    suspend fun optionalIdCreate(
        @Header("Authorization") ccsToken: String,
        @Path("deviceUuid") deviceUuid: String,
        @Body optionalId: ResourceDeviceOptionalId,
    ): Response<ResourceDeviceOptionalId>

    @Headers("Accept: application/json")
    @PUT("/servicerest/auth/device/{deviceUuid}/optionalId")
    suspend fun optionalIdUpdate(
        @Header("Authorization") ccsToken: String,
        @Path("deviceUuid") deviceUuid: String,
        @Body optionalId: ResourceDeviceOptionalId,
    ): Response<ResourceDeviceOptionalId>

    /**
     * Removes the optional ID of the given type and sends no request body.
     */
    @Headers("Accept: application/json")
    @DELETE("/servicerest/auth/device/{deviceUuid}/optionalId/type/{optionalIdType}")
    suspend fun optionalIdDelete(
        @Header("Authorization") ccsToken: String,
        @Path("deviceUuid") deviceUuid: String,
        @Path("optionalIdType") optionalIdType: String
    ): Response<ResourceDeviceOptionalId>
}
