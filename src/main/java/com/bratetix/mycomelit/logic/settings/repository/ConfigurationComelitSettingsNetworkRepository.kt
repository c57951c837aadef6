/*
 * Fetches the Comelit configuration menu in up to three attempts and wraps the outcome in a
 * NetworkResource. Any HTTP response, successful or not, ends the loop at once. Only thrown
 * exceptions are retried, and only when defaultShouldRetry accepts them. Between attempts it waits
 * on a quadratic backoff or a server Retry-After value. After the last attempt, or on an exception
 * that is not retried, the exception is mapped to a NetworkError kind, while cancellation is
 * rethrown unchanged.
 */
package com.bratetix.mycomelit.logic.settings.repository

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.defaultMoshi
import com.bratetix.mycomelit.api.services.ConfigurationComelitSettingsService
import com.bratetix.mycomelit.api.services.ConfigurationSettings
import com.bratetix.mycomelit.logic.user.UserManager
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

class ConfigurationComelitSettingsNetworkRepository(
    private val userManager: UserManager,
    private val configurationComelitSettingsService: ConfigurationComelitSettingsService
) {
    suspend fun fetchSettings(
        localization: String,
        apiKey: String
    ): NetworkResource<ConfigurationSettings, ErrorResponse> {
        val maxAttempts = 3
        val initialDelay = 100L
        var attempt = 0
        while (true) {
            if (attempt >= maxAttempts) {
                throw IllegalStateException("Unknown exception from executeWithRetry")
            }
            // The zero-based index is captured before the increment, so the backoff and the
            // last-attempt check both use 0, 1 or 2.
            val currentAttempt = attempt
            attempt++
            val result = runCatching {
                // The user token is read anew on each attempt and sent with the ccstoken prefix.
                configurationComelitSettingsService.comelitMenu(
                    localization,
                    apiKey,
                    "ccstoken ${userManager.token}"
                )
            }
            if (result.isSuccess) {
                val response = result.getOrNull()!!
                if (response.isSuccessful) {
                    // The body may be null; it is passed through as is.
                    return NetworkResource.Success(response, response.body())
                }
                val body = response.errorBody()
                return if (body != null) {
                    val code = response.code()
                    // Malformed or unexpected error JSON yields a null ErrorResponse instead of
                    // throwing, so the HTTP code is still reported.
                    val errorJson = body.string()
                    val parsed = runCatching {
                        defaultMoshi.adapter(ErrorResponse::class.java).fromJson(errorJson)
                    }
                    val errorResponse = if (parsed.isSuccess) parsed.getOrNull() else null
                    NetworkResource.Error(response, NetworkError.HttpError(code, errorResponse))
                } else {
                    NetworkResource.Error(response, NetworkError.HttpError(response.code(), null))
                }
            }

            val error = result.exceptionOrNull()!!
            // runCatching also catches CancellationException; rethrowing it keeps coroutine
            // cancellation working.
            if (error is CancellationException) throw error
            error.printStackTrace()
            // For example, a failure on the third attempt (currentAttempt 2) is always returned
            // rather than retried.
            if (currentAttempt == maxAttempts - 1 || !defaultShouldRetry(error)) {
                return when (error) {
                    is SocketTimeoutException -> NetworkResource.Error(null, NetworkError.Timeout())
                    is IOException -> NetworkResource.Error(null, NetworkError.IOError())
                    is JsonDataException -> NetworkResource.Error(null, NetworkError.JsonParsingError(error))
                    else -> NetworkResource.Error(null, NetworkError.Unknown())
                }
            }

            // Quadratic backoff, unless the server asks for a longer wait via Retry-After
            var delayMillis = currentAttempt * currentAttempt * initialDelay
            if (error is HttpException) {
                val retryAfter = getRetryAfter(error)
                if (retryAfter != null) {
                    // A Retry-After value is used as milliseconds, and it is never allowed below
                    // 100.
                    delayMillis = retryAfter.coerceAtLeast(initialDelay)
                }
            }
            // Traced: a first failure waits 0*0*100 = 0 ms, and a second failure waits 1*1*100 =
            // 100 ms, unless Retry-After overrides it.
            delay(delayMillis)
        }
    }
}
