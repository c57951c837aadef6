/*
 * Retrofit interface declaring the suspend HTTP calls for jfs put, certificate CSR creation,
 * signing and storage, and device unlink. Each call returns Response rather than the bare body, so
 * callers inspect the status and error body themselves and Retrofit does not throw on non-2xx
 * codes. Certificate and unlink calls take the token as a per-call Authorization header, while
 * jfsPut takes no header token.
 */
package com.bratetix.bluetooth_ultra.api.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface UltraNetworkService {

    @Headers("Accept: application/json")
    @POST("/servicerest/jfs/put")
    suspend fun jfsPut(@Body message: JfsPutRequest): Response<JfsPutResponse>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/servicerest/certificates/new-csr/{targetId32}/{rootCaId}")
    suspend fun requestNewCsr(
        @Header("Authorization") ccsToken: String,
        @Path("targetId32") targetId32: String,
        @Path("rootCaId") rootCaId: String
    ): Response<NewCsrResponse>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/servicerest/certificates/sign-end-user-csr/{targetId32}")
    suspend fun requestSignEndUser(
        @Header("Authorization") ccsToken: String,
        @Path("targetId32") targetId32: String,
        @Body csrPemRequest: CsrPemRequest
    ): Response<SignEndUserResponse>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/servicerest/certificates/store-signed-intermediate-cert/{targetId32}")
    suspend fun requestStoreIntermediateCert(
        @Header("Authorization") ccsToken: String,
        @Path("targetId32") targetId32: String,
        @Body certificate: CertPemRequest
    ): Response<IntermediateCertResponse>

    @DELETE("/servicerest/eps/tree/devices/unlink")
    @Headers("Accept: application/json")
    suspend fun requestUnlink(
        @Header("Authorization") ccsToken: String,
        @Header("UnlinkToken") unlinkToken: String
    ): Response<UnlinkEmptyResponse>

}

/**
 * Default version string written into JfsPutRequestContent.
 */
const val CCAPI_VERSION = "1.1.0"
