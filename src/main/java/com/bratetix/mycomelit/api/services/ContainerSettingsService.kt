/*
 * Declares a Retrofit POST that adds an element to the container named by the UUID in the path. It
 * sends the token as the Authorization header and the request object as a JSON body, and returns
 * the whole Response.
 */
package com.bratetix.mycomelit.api.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ContainerSettingsService {
    @Headers("Accept: application/json")
    @POST("/servicerest/eps/tree/containers/{containerUuid}/addelement")
    suspend fun addElementCustomContainerRequest(
        @Header("Authorization") ccsToken: String,
        @Path("containerUuid") containerUuid: String,
        @Body message: AddElementCustomContainerRequest,
    ): Response<AddElementCustomContainerResponse>
}
