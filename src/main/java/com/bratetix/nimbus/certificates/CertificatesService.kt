/*
 * Retrofit interface for three POST endpoints under certificates/, each sending the CcsToken as
 * the Authorization header and the target id as a path segment. newCsr also puts the root CA id in
 * the path and sends no body, while the other two send a serialized request object. Responses are
 * read as JSON into the matching response types.
 */
package com.bratetix.nimbus.certificates

import com.bratetix.nimbus.CcsToken
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

public interface CertificatesService {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("certificates/new-csr/{targetId32}/{rootCaId}")
    suspend fun newCsr(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("targetId32") targetId32: String,
        @Path("rootCaId") rootCaId: String,
    ): NewCsrResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("certificates/sign-end-user-csr/{targetId32}")
    suspend fun signEndUserCsr(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("targetId32") targetId32: String,
        @Body body: SignEndUserCsrRequest,
    ): SignEndUserCsrResponse

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("certificates/store-signed-intermediate-cert/{targetId32}")
    suspend fun storeSignedIntermediateCert(
        @Header("Authorization") ccsToken: CcsToken,
        @Path("targetId32") targetId32: String,
        @Body body: StoreSignedIntermediateCertRequest,
    ): StoreSignedIntermediateCertResponse
}
