/*
 * Adds a device element to a custom container through a remote settings service and turns the
 * outcome into a NetworkResource. The single suspend method builds the request body, runs the
 * service call through executeWithRetry with maxAttempts of 3, then folds the Result. A successful
 * HTTP reply becomes Success with the body. A failed HTTP reply becomes an HttpError holding the
 * code and, when parsable, the error body. Exceptions map to timeout, IO, JSON or unknown errors.
 * No state is kept between calls beyond the injected service.
 */
package com.bratetix.mycomelit.logic.container

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.mycomelit.api.services.AddElementCustomContainerRequest
import com.bratetix.mycomelit.api.services.AddElementCustomContainerResponse
import com.bratetix.mycomelit.api.services.ContainerSettingsService
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.executeWithRetry
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Response

/**
 * Sent as the type on every request, so this repository only ever adds elements as devices.
 */
private const val DEVICE_ELEMENT = "DEVICE"

class ContainerNetworkRepository(
    private val containerSettingsService: ContainerSettingsService
) {

    /**
     * Sends a request to add an element to a custom container.
     *
     * @param token The authorization token.
     * @param containerUUID The UUID of the custom container.
     * @param id32 The ID of the element.
     * @param topologicalAddress The topological address of the element.
     * @param siteAuthenticationId The site authentication ID.
     * @return A NetworkResource wrapping the add element custom container response or the error.
     */
    suspend fun addElementCustomContainerRequest(
        token:String,
        containerUUID: String,
        id32: String,
        topologicalAddress: String,
        siteAuthenticationId:String,
    ): NetworkResource<AddElementCustomContainerResponse, ErrorResponse> {

        // The topological address travels as the element label, while id32 identifies the element
        // itself.
        val request = AddElementCustomContainerRequest(
            id32 = id32,
            type = DEVICE_ELEMENT,
            label = topologicalAddress,
            siteAuthenticationId = siteAuthenticationId
        )
        // Retry settings are local constants, so callers cannot tune them; changing retry
        // behaviour means editing these two values.
        val maxAttempts = 3
        val baseDelayMillis = 100L

        // With Retrofit's Response type, a non-2xx reply is still a successful Result, and only
        // thrown failures reach onFailure.
        val result: Result<Response<AddElementCustomContainerResponse>> = executeWithRetry(
            maxAttempts = maxAttempts,
            baseDelayMillis = baseDelayMillis,
            call = {
                containerSettingsService.addElementCustomContainerRequest(
                    ccsToken = "ccstoken $token",
                    containerUuid = containerUUID,
                    message = request
                )
            }
        )

        // SocketTimeoutException is tested before IOException because it is a subclass of it;
        // swapping the branches would report every timeout as a generic IO error.
        return result.fold(
            onSuccess = { response ->
                if (response.isSuccessful) {
                    // body() can be null, for example on an empty 2xx body, so Success may carry
                    // null data.
                    NetworkResource.Success(response = response, data = response.body())
                } else {
                    // A 404 with no error body falls to the elvis branch and yields HttpError(404,
                    // null).
                    NetworkResource.Error(
                        response = response,
                        error = response.errorBody()?.let {
                            // string() consumes the error body stream, so it is read once here and
                            // the text is reused for parsing.
                            val errorJson = it.string()
                            NetworkError.HttpError(
                                httpCode = response.code(),
                                data = runCatching {
                                    // JSON that does not parse is caught here and leaves data
                                    // null, so the HTTP code is still reported.
                                    getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(errorJson)
                                }.let { parsed -> if (parsed.isSuccess) parsed.getOrNull() else null }
                            )
                        } ?:  NetworkError.HttpError(httpCode = response.code(), data = null)
                    )
                }
            },
            onFailure = { error ->
                when (error) {
                    is SocketTimeoutException -> NetworkResource.Error(
                        error = NetworkError.Timeout(),
                        response = null
                    )
                    is IOException -> NetworkResource.Error(
                        error = NetworkError.IOError(),
                        response = null
                    )

                    is JsonDataException -> NetworkResource.Error(
                        error = NetworkError.JsonParsingError(error),
                        response = null
                    )

                    else -> NetworkResource.Error(
                        error = NetworkError.Unknown(),
                        response = null
                    )
                }
            }
        )
    }

}
