/*
 * Wraps the profile-settings service so that callers get a NetworkResource instead of a Retrofit
 * Response or an exception. Both public methods hand their call to executeWithRetry as a lambda.
 * That helper retries thrown exceptions with a delay, then either maps the final exception through
 * mapException or passes the response to handleResponse. No state is shared between calls.
 */
package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.mycomelit.api.services.GetMyProfile
import com.bratetix.mycomelit.api.services.ProfileSettingsService
import com.bratetix.mycomelit.api.services.SetMyProfile
import com.bratetix.mycomelit.api.services.SetMyProfileRequestData
import com.bratetix.mycomelit.api.services.SetMyProfileRequestDataValue
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.defaultShouldRetry
import com.bratetix.network.api.getRetryAfter
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

class UserProfileSettingsRepository(private val profileSettingsService: ProfileSettingsService) {

    suspend fun getMyProfile(token: String): NetworkResource<GetMyProfile, ErrorResponse> {
        // The token is always sent with a "ccstoken " prefix, and setMyProfile does the same.
        return executeWithRetry { profileSettingsService.getMyProfile("ccstoken $token") }
    }

    suspend fun setMyProfile(
        token: String,
        userType: String? = null,
        isoLanguageCode: String? = null,
        country: String? = null,
        isoCountryCode: String? = null,
        zipCode: String? = null
    ): NetworkResource<SetMyProfile, ErrorResponse> {
        return executeWithRetry {
            // The request is built inside the lambda, so each attempt builds it again. Any
            // argument left null becomes a null field rather than an empty value.
            val requestData = SetMyProfileRequestData(
                isoCountryCode = isoCountryCode?.let { SetMyProfileRequestDataValue(value = it) },
                isoLanguageCode = isoLanguageCode?.let { SetMyProfileRequestDataValue(value = it) },
                country = country?.let { SetMyProfileRequestDataValue(value = it) },
                language = isoLanguageCode?.let { SetMyProfileRequestDataValue(value = Locale(it).language) },
                zipCode = zipCode?.let { SetMyProfileRequestDataValue(value = it) },
                userType = userType?.let { SetMyProfileRequestDataValue(value = it) }
            )
            profileSettingsService.setMyProfile("ccstoken $token", requestData)
        }
    }

    /**
     * Makes at most three attempts. Only exceptions thrown by call lead to a retry, and whether
     * one is retried depends on defaultShouldRetry.
     */
    private suspend fun <T> executeWithRetry(call: suspend () -> Response<T>): NetworkResource<T, ErrorResponse> {
        val maxAttempts = 3
        val baseDelay = 100L
        var currentAttempt = 0

        while (currentAttempt < maxAttempts) {
            val response = try {
                call()
            } catch (t: Throwable) {
                // Cancellation is rethrown so that cancelling the coroutine ends the loop instead
                // of counting as a failed attempt.
                if (t is CancellationException) throw t
                t.printStackTrace()
                // On the third failure, or on one that should not be retried, the exception is
                // turned into an error resource.
                if (currentAttempt == maxAttempts - 1 || !t.defaultShouldRetry()) {
                    return mapException(t)
                }
                // Quadratic backoff, unless the server sent a Retry-After (never below the base delay)
                val retryDelay = if (t is HttpException) {
                    // The delay is computed before currentAttempt is incremented, so the first
                    // retry waits 0 ms and the second waits 100 ms. A Retry-After value of 30 is
                    // raised to 100.
                    t.getRetryAfter()?.let { it.coerceAtLeast(baseDelay) } ?: (currentAttempt * currentAttempt * baseDelay)
                } else {
                    currentAttempt * currentAttempt * baseDelay
                }
                currentAttempt++
                delay(retryDelay)
                continue
            }
            // A non-2xx response that is returned rather than thrown ends the loop here without a
            // retry.
            return handleResponse(response)
        }
        throw IllegalStateException("Unknown exception from executeWithRetry")
    }

    private fun <T> handleResponse(response: Response<T>): NetworkResource<T, ErrorResponse> {
        return when {
            // A successful response may still carry a null body.
            response.isSuccessful -> NetworkResource.Success(response, response.body())
            else -> {
                val code = response.code()
                // If there is no error body, or Moshi cannot parse it, errorResponse is null but
                // the HTTP code is still reported.
                val errorResponse = response.errorBody()?.let { errorBody ->
                    val errorJson = errorBody.string()
                    val parsed = runCatching {
                        getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(errorJson)
                    }
                    if (parsed.isSuccess) parsed.getOrNull() else null
                }
                NetworkResource.Error(response, NetworkError.HttpError(code, errorResponse))
            }
        }
    }

    private fun <T> mapException(throwable: Throwable): NetworkResource<T, ErrorResponse> {
        // SocketTimeoutException is an IOException, so it must be checked before IOException to
        // map to Timeout.
        return when (throwable) {
            is SocketTimeoutException -> NetworkResource.Error(null, NetworkError.Timeout())
            is IOException -> NetworkResource.Error(null, NetworkError.IOError())
            is JsonDataException -> NetworkResource.Error(null, NetworkError.JsonParsingError(throwable))
            else -> NetworkResource.Error(null, NetworkError.Unknown())
        }
    }

}
