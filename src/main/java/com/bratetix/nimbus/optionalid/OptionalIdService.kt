/*
 * Declares the Retrofit endpoints for a device's optional ID under
 * auth/device/{deviceUuid}/optionalId. Each request sends the CcsToken as its Authorization
 * header, along with JSON Content-Type and Accept headers.
 */
package com.bratetix.nimbus.optionalid

import com.bratetix.nimbus.CcsToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OptionalIdService {

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Retrofit puts deviceUuid into the path. Because the return type is not Response, a non-2xx
     * reply throws HttpException instead of returning a value.
     */
    @POST("auth/device/{deviceUuid}/optionalId")
    suspend fun create(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("deviceUuid") deviceUuid: String,
        @Body body: OptionalId
    ): OptionalId

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @PUT("auth/device/{deviceUuid}/optionalId")
    suspend fun update(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("deviceUuid") deviceUuid: String,
        @Body body: OptionalId
    ): OptionalId

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Returning Response<Unit> lets callers see the status code without Retrofit throwing on a
     * non-2xx reply.
     */
    @DELETE("auth/device/{deviceUuid}/optionalId/type/{optionalIdType}")
    suspend fun delete(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("deviceUuid") deviceUuid: String,
        @Path("optionalIdType") optionalIdType: String
    ): Response<Unit>

}
