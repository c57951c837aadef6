/*
 * Declares four Retrofit suspend calls: get, list, put and delete. Each one POSTs its request body
 * as JSON to its own path. Returning Response hands the status code and error body to the caller
 * instead of throwing on a non-2xx reply.
 */
package com.bratetix.mycomelit.api.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface JfsService {
    @Headers("Accept: application/json")
    @POST("/servicerest/jfs/get")
    suspend fun jfsGet(@Body message: JfsGetRequest): Response<JfsGetResponse>

    @Headers("Accept: application/json")
    @POST("/servicerest/jfs/lst")
    suspend fun jfsLst(@Body message: JfsListRequest): Response<JfsListResponse>

    @Headers("Accept: application/json")
    @POST("/servicerest/jfs/put")
    suspend fun jfsPut(@Body message: JfsPutRequest): Response<JfsPutResponse>

    @Headers("Accept: application/json")
    @POST("/servicerest/jfs/del")
    suspend fun jfsDel(@Body message: JfsDelRequest): Response<JfsDelResponse>
}
