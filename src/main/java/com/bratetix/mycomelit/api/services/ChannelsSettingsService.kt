/*
 * Declares Retrofit suspend calls that add, update and uninstall channels of a given type. Each
 * call sends the token as the Authorization header and returns the raw Response, so callers must
 * check the HTTP status themselves. An empty body is decoded as ChannelEmptyResponse.
 */
package com.bratetix.mycomelit.api.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelsSettingsService {
    @POST("/servicerest/channelservice/channels/{channelType}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun add(@Header("Authorization") ccsToken: String,
                    @Path("channelType") channelType: String,
                    @Body channel: SingleChannelRequest): Response<ChannelEmptyResponse>

    /**
     * channelId selects the existing channel whose settings are replaced by the request body.
     */
    @PUT("/servicerest/channelservice/channels/{channelType}/{channelId}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun update(@Header("Authorization") ccsToken: String,
                       @Path("channelType") channelType: String,
                       @Path("channelId") channelId: String,
                       @Body channel: SingleChannelRequest): Response<ChannelEmptyResponse>

    /**
     * Uninstall goes through a POST to the bulk path and names the client in a query parameter
     * instead of a body.
     */
    @POST("/servicerest/channelservice/channels/bulk/{channelType}/uninstall")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun delete(@Header("Authorization") ccsToken: String,
                       @Path("channelType") channelType: String,
                       @Query("clientId") clientId: String): Response<ChannelEmptyResponse>
}
