/*
 * Uploads a log blob as a multipart POST. The JSON metadata travels as the "jsonpayload" query
 * parameter, and the file travels as the only part.
 */
package com.bratetix.mycomelit.api.services

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface LogBlobService {
    @Multipart
    @POST("/servicerest/log/storeBlob")
    suspend fun storeBlob(@Query("jsonpayload") json: String,
                          @Part file: MultipartBody.Part): Response<LogStoreBlobResponse>
}
