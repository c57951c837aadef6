/*
 * Wraps each UltraNetworkService call in a shared retry loop and turns the outcome into a
 * NetworkResource. Each public method builds the call's arguments and hands a lambda to
 * executeWithRetry. All methods except put prefix the ccs token with "ccstoken ". put instead
 * sends the raw token inside a login object. The loop maps a returned Response through
 * responseToResource and a final thrown exception through exceptionToResource. The only instance
 * state is putEndpoint, fixed when the repository is constructed.
 */
package com.bratetix.bluetooth_ultra.api.repository

import com.bratetix.bluetooth_ultra.api.services.CertPemRequest
import com.bratetix.bluetooth_ultra.api.services.CsrPemRequest
import com.bratetix.bluetooth_ultra.api.services.EndpointContent
import com.bratetix.bluetooth_ultra.api.services.IntermediateCertResponse
import com.bratetix.bluetooth_ultra.api.services.JfsPutRequest
import com.bratetix.bluetooth_ultra.api.services.JfsPutRequestBody
import com.bratetix.bluetooth_ultra.api.services.JfsPutRequestContent
import com.bratetix.bluetooth_ultra.api.services.JfsPutResponse
import com.bratetix.bluetooth_ultra.api.services.LoginContent
import com.bratetix.bluetooth_ultra.api.services.NewCsrResponse
import com.bratetix.bluetooth_ultra.api.services.SignEndUserResponse
import com.bratetix.bluetooth_ultra.api.services.UltraNetworkService
import com.bratetix.bluetooth_ultra.api.services.UnlinkEmptyResponse
import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.defaultMoshi
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.defaultShouldRetry
import com.bratetix.network.api.getRetryAfter
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException
import retrofit2.Response

public class UltraNetworkRepository(
    private val ultraNetworkService: UltraNetworkService
) {
    /**
     * Built once per repository from a random UUID, so every put from this instance carries the
     * same endpoint id, while a new repository instance gets a different one.
     */
    private val putEndpoint: EndpointContent = EndpointContent(UUID.randomUUID().toString(), "jfs/put")
    public suspend fun requestNewCsr(
        ccsToken: String,
        targetId32: String,
        rootCaId: String,
    ): NetworkResource<NewCsrResponse, ErrorResponse> {
        return executeWithRetry {
            ultraNetworkService.requestNewCsr(
                "ccstoken $ccsToken",
                targetId32,
                rootCaId,
            )
        }
    }

    public suspend fun requestStoreIntermediateCert(
        ccsToken: String,
        targetId32: String,
        cert: String,
    ): NetworkResource<IntermediateCertResponse, ErrorResponse> {
        return executeWithRetry {
            ultraNetworkService.requestStoreIntermediateCert(
                "ccstoken $ccsToken",
                targetId32,
                CertPemRequest(cert),
            )
        }
    }

    public suspend fun requestSignEndUser(
        ccsToken: String,
        targetId32: String,
        csr: String,
    ): NetworkResource<SignEndUserResponse, ErrorResponse> {
        return executeWithRetry {
            ultraNetworkService.requestSignEndUser(
                "ccstoken $ccsToken",
                targetId32,
                CsrPemRequest(csr),
            )
        }
    }

    public suspend fun requestUnlink(
        ccsToken: String,
        unlinkToken: String,
    ): NetworkResource<UnlinkEmptyResponse, ErrorResponse> {
        return executeWithRetry {
            ultraNetworkService.requestUnlink(
                "ccstoken $ccsToken",
                unlinkToken,
            )
        }
    }


    public suspend fun put(
        ccsToken: String,
        fileName: String,
        tag: String,
        metadata: Map<String, String>? = null,
        contentStr: String,
    ): NetworkResource<JfsPutResponse, ErrorResponse> {
        // contentStr is sent as the single value of a map, under the "key" entry.
        val contentMap = HashMap<String, String>().apply {
            put("key", contentStr)
        }
        val body = JfsPutRequestBody(fileName, tag, metadata, contentMap)
        // Built before the retry loop, so every attempt sends the same request object.
        val requestDto = JfsPutRequest(JfsPutRequestContent(login = LoginContent(ccsToken), endpoint = putEndpoint, body = body))
        return executeWithRetry {
            ultraNetworkService.jfsPut(
                requestDto
            )
        }
    }

    // Runs the call up to 3 times, backing off quadratically between failed attempts.
    private suspend inline fun <T> executeWithRetry(
        crossinline apiCall: suspend () -> Response<T>
    ): NetworkResource<T, ErrorResponse> {
        val baseDelayMillis = 100L
        repeat(3) { i ->
            val result = runCatching { apiCall() }
            // An HTTP error status still arrives as a Response and returns here without a retry;
            // only a thrown exception can lead to another attempt.
            if (result.isSuccess) {
                return responseToResource(result.getOrThrow())
            }
            val throwable = result.exceptionOrNull()!!
            // runCatching also catches coroutine cancellation, so it is rethrown here rather than
            // retried or turned into an error resource.
            if (throwable is CancellationException) throw throwable
            throwable.printStackTrace()
            // i runs 0, 1, 2, so the third failure, or any exception that defaultShouldRetry
            // rejects, ends the loop with an error resource.
            if (i == 3 - 1 || !defaultShouldRetry(throwable)) {
                return exceptionToResource(throwable)
            }
            // If we should retry then delay and continue.
            var delay = (i * i) * baseDelayMillis
            // With i of 0 and then 1, the waits are 0 ms and 100 ms. A Retry-After value on an
            // HttpException replaces that wait but never goes below the 100 ms base; for example,
            // 50 becomes 100.
            if (throwable is HttpException) {
                throwable.getRetryAfter()?.let { delay = maxOf(it, baseDelayMillis) }
            }
            delay(delay)
        }

        // This should not happen.
        throw IllegalStateException("Unknown exception from executeWithRetry")
    }

    @PublishedApi
    internal fun <T> responseToResource(response: Response<T>): NetworkResource<T, ErrorResponse> {
        // A successful status becomes Success even when the body is null.
        return if (response.isSuccessful)
            NetworkResource.Success(response, response.body())
        else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // The error body is read as text once. If the Moshi parse fails or yields null,
                // errorResponse is null, so the caller still gets the status code without a parsed
                // body.
                val errorJson = errorBody.string()
                val parsed = runCatching {
                    defaultMoshi.adapter(ErrorResponse::class.java).fromJson(errorJson)
                }
                val errorResponse = if (parsed.isSuccess) parsed.getOrNull() else null
                NetworkResource.Error(response, NetworkError.HttpError(response.code(), errorResponse))
            } else {
                NetworkResource.Error(response, NetworkError.HttpError(response.code(), null))
            }
        }
    }

    @PublishedApi
    internal fun <T> exceptionToResource(throwable: Throwable): NetworkResource<T, ErrorResponse> {
        // SocketTimeoutException is a subclass of IOException, so its branch must stay ahead of
        // the IOException one or timeouts would be reported as IOError. JsonDataException is not
        // an IOException and gets its own branch. Anything else becomes Unknown.
        return when (throwable) {
            is SocketTimeoutException -> NetworkResource.Error(
                null,
                NetworkError.Timeout()
            )
            is IOException -> NetworkResource.Error(
                null,
                NetworkError.IOError()
            )
            is JsonDataException -> NetworkResource.Error(
                null,
                NetworkError.JsonParsingError(throwable)
            )
            else -> NetworkResource.Error(null, NetworkError.Unknown())
        }
    }
}
