/*
 * Uploads a log file to the log/storeBlob service through LogBlobService. networkCall wraps the
 * outcome as a NetworkResource carrying either the LogStoreBlobResponse or an ErrorResponse.
 */
package com.bratetix.mycomelit.logic.logging

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.mycomelit.api.services.EndpointContent
import com.bratetix.mycomelit.api.services.LogBlobService
import com.bratetix.mycomelit.api.services.LogStoreBlobParam
import com.bratetix.mycomelit.api.services.LogStoreBlobParamContent
import com.bratetix.mycomelit.api.services.LogStoreBlobResponse
import com.bratetix.mycomelit.api.services.LoginContent
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.networkCall
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadLogRepository(private val logBlobService: LogBlobService) {

    /**
     * Sends the file as the multipart part "file"; the token travels in the jsonpayload query.
     */
    suspend fun storeBlob(token: String, file: File): NetworkResource<LogStoreBlobResponse, ErrorResponse> {
        // Each call builds a fresh envelope with a new random request UUID and the given login
        // token; the param's toString() result is the payload string handed to the service.
        val payload = LogStoreBlobParam(
            ccapi = LogStoreBlobParamContent(
                login = LoginContent(token = token),
                endpoint = EndpointContent(requuid = UUID.randomUUID().toString(), service = "log/storeBlob")
            )
        ).toString()
        // asRequestBody reads the file when the request body is written, so the file must still
        // exist then.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("text/plain".toMediaType()))
        // The service call goes in as a lambda so that networkCall runs it and turns the Response
        // into a NetworkResource.
        return networkCall(networkService = { logBlobService.storeBlob(payload, part) })
    }
}
