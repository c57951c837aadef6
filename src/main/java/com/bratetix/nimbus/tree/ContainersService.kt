/*
 * Declares Retrofit suspend calls that POST JSON to add an element to a tree container, either one
 * chosen by UUID in the path or the default container, each sending the CcsToken as the
 * Authorization header.
 */
package com.bratetix.nimbus.tree

import com.bratetix.nimbus.CcsToken
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ContainersService {

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Retrofit URL-encodes containerUuid before placing it in the path.
     */
    @POST("eps/tree/containers/{containerUuid}/addelement")
    suspend fun addElement(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("containerUuid") containerUuid: String,
        @Body body: AddElementContainerRequest
    ): AddElementContainerResponse

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("eps/tree/containers/default/addelement")
    suspend fun addElementDefault(
        @Header("Authorization") ccsToken: CcsToken,
        @Body body: AddElementDefaultContainerRequest
    ): AddElementDefaultContainerResponse
}
