/*
 * Retrofit interface for the channel service endpoints, with paths resolved against the client's
 * base URL. Every method sends JSON Content-Type and Accept headers, plus the CcsToken as the
 * Authorization header.
 */
package com.bratetix.nimbus.channels

import com.bratetix.nimbus.CcsToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods that return a plain type throw HttpException on a non-2xx reply. uninstall and delete
 * return Response, whose error status nimbusCall raises in the same way.
 */
interface ChannelsService {
    @GET("channelservice/channels/bulk")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    /**
     * Bulk read of channels for the token's caller, with no body or path parameters.
     */
    suspend fun get(@Header("Authorization") ccsToken: CcsToken): List<Channel>

    @POST("channelservice/channels/{channelType}")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    /**
     * channelType fills the {channelType} path segment, and the single Channel is serialized as
     * the JSON body.
     */
    suspend fun create(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("channelType") channelType: ChannelType,
        @Body body: Channel,
    ): Channel

    @POST("channelservice/channels/bulk/{channelType}/refresh")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    /**
     * Sends and receives a list, so many channels of one type are refreshed in one request.
     */
    suspend fun refresh(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("channelType") channelType: ChannelType,
        @Body body: List<Channel>,
    ): List<Channel>

    @POST("channelservice/channels/bulk/{channelType}/uninstall")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    /**
     * POST without a body: clientId goes in the query, so "abc" becomes ?clientId=abc, URL-encoded
     * by Retrofit.
     */
    suspend fun uninstall(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("channelType") channelType: ChannelType,
        @Query("clientId") clientId: String,
    ): Response<Unit>

    @DELETE("channelservice/channels/{channelType}/{channelId}")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    /**
     * Targets exactly one channel, identified by both type and id in the path.
     */
    suspend fun delete(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("channelType") channelType: ChannelType,
        @Path("channelId") channelId: String,
    ): Response<Unit>
}
