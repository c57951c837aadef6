/*
 * Fetches configuration settings from the primary settings service and wraps the outcome in a
 * NetworkResource. fetchSettings makes up to three attempts. Any Response the service returns,
 * successful or not, goes to toResource. A thrown error is either retried after a wait or mapped
 * by toErrorResource. Cancellation is rethrown, so a cancelled caller leaves the loop at once.
 */
package com.bratetix.mycomelit.logic.settings.repository

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.mycomelit.api.services.ConfigurationPrimarySettingsService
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
import retrofit2.Response

class ConfigurationPrimarySettingsNetworkRepository(
    private val userManager: UserManager,
    private val configurationPrimarySettingsService: ConfigurationPrimarySettingsService
) {
    suspend fun fetchSettings(
        localization: String,
        apiKey: String
    ): NetworkResource<ConfigurationSettings, ErrorResponse> {
        val times = 3
        val initialDelay = 100L
        for (attempt in 0 until times) {
            val result = runCatching {
                // The token is sent with a fixed "ccstoken " prefix and is read again from
                // UserManager on every attempt.
                configurationPrimarySettingsService.primaryMenu(
                    localization = localization,
                    key = apiKey,
                    userToken = "ccstoken ${userManager.getToken()}"
                )
            }
            if (result.isSuccess) {
                return toResource(result.getOrNull()!!)
            }
            val throwable = result.exceptionOrNull()!!
            // Rethrown rather than mapped, so the coroutine machinery sees the cancellation
            // instead of it becoming an Unknown error.
            if (throwable is CancellationException) throw throwable
            throwable.printStackTrace()
            // The last attempt returns its error without waiting, so at most two waits happen in
            // total.
            if (attempt == times - 1 || !defaultShouldRetry(throwable)) {
                return toErrorResource(throwable)
            }
            // Quadratic backoff, unless the server asks for a longer wait
            var delayMs = attempt * attempt * initialDelay
            if (throwable is HttpException) {
                getRetryAfter(throwable)?.let { delayMs = it.coerceAtLeast(initialDelay) }
            }
            delay(delayMs)
        }
        throw IllegalStateException("Unknown exception from executeWithRetry")
    }

    /**
     * Maps a non-2xx response to an HttpError carrying the status code and, when the error body
     * parses as ErrorResponse, that parsed body; a missing or unparsable body yields a null
     * payload.
     */
    private fun toResource(
        response: Response<ConfigurationSettings>
    ): NetworkResource<ConfigurationSettings, ErrorResponse> {
        if (response.isSuccessful) {
            return NetworkResource.Success(response, response.body())
        }
        val error: NetworkError<ErrorResponse> = response.errorBody()?.let {
            val code = response.code()
            val jsonString = it.string()
            val result = runCatching {
                getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(jsonString)
            }
            val parsed = if (result.isSuccess) result.getOrNull() else null
            NetworkError.HttpError(code, parsed)
        } ?: NetworkError.HttpError(response.code(), null)
        return NetworkResource.Error(response, error)
    }

    private fun toErrorResource(
        throwable: Throwable
    ): NetworkResource<ConfigurationSettings, ErrorResponse> {
        // SocketTimeoutException is an IOException, so its branch must come first or timeouts
        // would be reported as IOError.
        return when (throwable) {
            is SocketTimeoutException -> NetworkResource.Error(null, NetworkError.Timeout())
            is IOException -> NetworkResource.Error(null, NetworkError.IOError())
            is JsonDataException -> NetworkResource.Error(null, NetworkError.JsonParsingError(throwable))
            else -> NetworkResource.Error(null, NetworkError.Unknown())
        }
    }
}
