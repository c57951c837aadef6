/*
 * Runs a Retrofit call up to three times and wraps the outcome in a NetworkResource. A received
 * response ends the loop at once, as Success for 2xx or as HttpError with its parsed error body.
 * Thrown exceptions are retried with a growing delay while defaultShouldRetry allows, then mapped
 * to a typed NetworkError.
 */
package com.bratetix.mycomelit.api

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.defaultShouldRetry
import com.bratetix.network.api.getRetryAfter
import com.squareup.moshi.JsonDataException

import java.io.IOException
import java.net.SocketTimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

import retrofit2.HttpException
import retrofit2.Response

/**
 * Being inline, block may itself call suspend functions even though its type is not suspend.
 */
suspend inline fun <T> mycomelitApiCall(
    block: () -> Response<T>,
): NetworkResource<T, ErrorResponse> {
    val maxRetries = 3
    val baseBackoffMs = 100L
    var attempt = 0

    while (attempt < maxRetries) {
        val result = runCatching { block() }

        if (result.isSuccess) {
            val resp = result.getOrThrow()
            return if (resp.isSuccessful) {
                NetworkResource.Success(resp, resp.body())
            } else {
                NetworkResource.Error(
                    resp,
                    NetworkError.HttpError(
                        resp.code(),
                        resp.errorBody()?.string()?.let {
                            // A missing or malformed error body yields a null ErrorResponse
                            // instead of failing the call.
                            val parsed = runCatching { getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(it) }
                            if (parsed.isSuccess) parsed.getOrNull() else null
                        },
                    ),
                )
            }
        } else {
            val error = result.exceptionOrNull()!!
            // Rethrown so that coroutine cancellation is not turned into a network error or
            // retried.
            if (error is CancellationException) throw error
            error.printStackTrace()
            // Check if we should retry based on the exception
            if ((attempt == (maxRetries - 1)) || !defaultShouldRetry(error)) {
                // SocketTimeoutException is an IOException, so it must be tested first.
                return when (error) {
                    is SocketTimeoutException -> NetworkResource.Error(null, NetworkError.Timeout())
                    is IOException -> NetworkResource.Error(null, NetworkError.IOError())
                    is JsonDataException -> NetworkResource.Error(null, NetworkError.JsonParsingError(error))
                    else -> NetworkResource.Error(null, NetworkError.Unknown())
                }
            }
            val retryAfterMs = (error as? HttpException)?.getRetryAfter()
            // Retry-After wins, floored at 100 ms; otherwise the wait is 100 × attempt², so the
            // waits are 0 ms, then 100 ms.
            val delayMs =
                retryAfterMs?.coerceAtLeast(baseBackoffMs) ?: (baseBackoffMs * attempt * attempt)
            delay(delayMs)
        }

        attempt++
    }

    // Unreachable while maxRetries is positive, because the final attempt always returns.
    throw IllegalStateException("Unknown exception from executeWithRetry")
}
