/*
 * Wraps three site-settings service calls (list, add and delete) so that each returns a
 * NetworkResource instead of throwing. Every method runs the same loop of up to three attempts.
 * Any HTTP response, successful or not, ends the call at once, and only a thrown exception can
 * lead to another attempt. Failed responses become HttpError, carrying the parsed ErrorResponse
 * when the error body decodes. When the exceptions run out of retries or are not retryable, they
 * are mapped to Timeout, IOError, JsonParsingError or Unknown after the loop.
 */
package com.bratetix.mycomelit.logic.site

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.mycomelit.api.services.EmptySiteResponse
import com.bratetix.mycomelit.api.services.SiteRequest
import com.bratetix.mycomelit.api.services.SiteResponse
import com.bratetix.mycomelit.api.services.SiteResponseAddress
import com.bratetix.mycomelit.api.services.SiteSettingsService
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.defaultShouldRetry
import com.bratetix.network.api.getRetryAfter
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds only the service reference. Each request keeps its attempt counter and last error in
 * locals, so concurrent calls share no state here.
 */
class SiteNetworkRepository(
    private val siteSettingsService: SiteSettingsService,
) {

    /**
     * Because runCatching and onSuccess are inline, the return inside onSuccess leaves
     * requestSites itself and not just the lambda, so the first response received ends the loop.
     */
    suspend fun requestSites(token: String): NetworkResource<List<SiteResponse>, ErrorResponse> {
        val maxAttempts = 3
        val baseDelayMs = 100L
        // Every failed attempt sets this, so when the loop ends it holds the exception from the
        // last attempt that ran.
        var lastError: Throwable? = null
        // The label lets return@retry skip the remaining repeats as soon as an error is judged not
        // worth retrying.
        run retry@{
            repeat(maxAttempts) { attempt ->
                runCatching {
                    // Only exceptions thrown by this call reach onFailure. A non-2xx status comes
                    // back as a Response and goes to onSuccess.
                    siteSettingsService.sites(ccsToken = "ccstoken $token")
                }
                    .onSuccess { response: Response<List<SiteResponse>> ->
                        return if (response.isSuccessful) {
                            // A successful response can still have a null body, which is passed
                            // through unchanged.
                            NetworkResource.Success(response, response.body())
                        } else {
                            // string() consumes the body, so it is read once and kept in
                            // errorString. The elvis branch below is taken only when the response
                            // has no error body, giving HttpError with null data.
                            response.errorBody()?.let { errorBody: ResponseBody ->
                                val errorString = errorBody.string()
                                // An error body that fails to parse leaves errorResponse null
                                val parsed = runCatching {
                                    getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(errorString)
                                }
                                // getOrNull keeps the nullable result of fromJson, so data is null
                                // both when parsing throws and when the adapter yields null.
                                val errorResponse: ErrorResponse? =
                                    if (parsed.isSuccess) parsed.getOrNull() else null

                                return NetworkResource.Error(
                                    response,
                                    error = NetworkError.HttpError(
                                        httpCode = response.code(),
                                        data = errorResponse,
                                    )
                                )
                            } ?: return NetworkResource.Error(
                                response,
                                error = NetworkError.HttpError(
                                    httpCode = response.code(),
                                    data = null,
                                )
                            )
                        }
                    }
                    .onFailure { error: Throwable ->
                        if (error is CancellationException) throw error
                        // Reached only for failures other than cancellation. Rethrowing
                        // cancellation above keeps a cancelled caller from being delayed, retried
                        // or handed an error result.
                        lastError = error
                        error.printStackTrace()

                        // The bound check forbids a retry after the third attempt (attempt 2).
                        // defaultShouldRetry then decides whether this particular exception allows
                        // another try.
                        val shouldRetry =
                            attempt + 1 < maxAttempts && defaultShouldRetry(throwable = error)

                        // Leaving the run block drops all remaining repeats and goes straight to
                        // mapping lastError.
                        if (!shouldRetry) return@retry

                        // The wait grows with the square of the attempt index. Attempt 0 waits 0 *
                        // 0 * 100 = 0 ms and attempt 1 waits 1 * 1 * 100 = 100 ms. Attempt 2 never
                        // gets here. Calling toLong before multiplying keeps the arithmetic in
                        // Long.
                        var delayMs: Long = attempt.toLong() * attempt * baseDelayMs
                        if (error is HttpException) {
                            val retryAfterMs = getRetryAfter(error)
                            if (retryAfterMs != null) {
                                // A Retry-After value taken from an HttpException replaces the
                                // computed delay, raised to at least 100 ms, so a value of 0 or 20
                                // becomes 100.
                                delayMs = retryAfterMs.coerceAtLeast(baseDelayMs)
                            }
                        }

                        // delay suspends without blocking the thread, and it throws if the
                        // coroutine is cancelled while waiting.
                        delay(delayMs)
                    }
            }
        }
        // The loop finishes without returning only when every attempt that ran failed, and each
        // failure sets lastError, so the non-null assertion holds. SocketTimeoutException is a
        // subclass of IOException and must be tested first, or timeouts would be reported as
        // IOError.
        return when (val finalError = lastError!!) {
            is SocketTimeoutException -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.Timeout()
                )
            }
            is IOException -> {
                // Covers every other IOException, such as a failed connection.
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.IOError()
                )
            }
            is JsonDataException -> {
                // Only this case keeps the original exception. The other cases drop it once it has
                // been printed.
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.JsonParsingError(exception = finalError)
                )
            }
            else -> {
                // Any remaining exception ends here, including an HttpException whose retries ran
                // out or that was not retryable.
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.Unknown()
                )
            }
        }
    }

    /**
     * Creates a site of the given type, name and address. Responses, retries and error mapping are
     * handled exactly as in requestSites.
     */
    suspend fun requestAddSite(token: String, type: String, name: String, address: SiteResponseAddress): NetworkResource<SiteResponse, ErrorResponse> {
        val maxAttempts = 3
        val baseDelayMs = 100L
        // Built once before the loop, so every attempt sends the same request object.
        val siteRequest = SiteRequest(type, name, address)
        var lastError: Throwable? = null
        run retry@{
            repeat(maxAttempts) { attempt ->
                runCatching {
                    siteSettingsService.addSite(ccsToken = "ccstoken $token", siteRequest)
                }
                    .onSuccess { response: Response<SiteResponse> ->
                        return if (response.isSuccessful) {
                            // As in requestSites, this return leaves requestAddSite on the first
                            // response, so a failed HTTP status is never retried.
                            NetworkResource.Success(response, response.body())
                        } else {
                            response.errorBody()?.let { errorBody: ResponseBody ->
                                val errorString = errorBody.string()
                                // An error body that fails to parse leaves errorResponse null
                                val parsed = runCatching {
                                    getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(errorString)
                                }
                                val errorResponse: ErrorResponse? =
                                    if (parsed.isSuccess) parsed.getOrNull() else null

                                return NetworkResource.Error(
                                    response,
                                    error = NetworkError.HttpError(
                                        httpCode = response.code(),
                                        data = errorResponse,
                                    )
                                )
                            } ?: return NetworkResource.Error(
                                response,
                                error = NetworkError.HttpError(
                                    httpCode = response.code(),
                                    data = null,
                                )
                            )
                        }
                    }
                    .onFailure { error: Throwable ->
                        if (error is CancellationException) throw error
                        lastError = error
                        error.printStackTrace()

                        val shouldRetry =
                            attempt + 1 < maxAttempts && defaultShouldRetry(throwable = error)

                        if (!shouldRetry) return@retry

                        // Same schedule as in requestSites: 0 ms after the first attempt, then 100
                        // ms, unless a Retry-After value overrides it.
                        var delayMs: Long = attempt.toLong() * attempt * baseDelayMs
                        if (error is HttpException) {
                            val retryAfterMs = getRetryAfter(error)
                            if (retryAfterMs != null) {
                                delayMs = retryAfterMs.coerceAtLeast(baseDelayMs)
                            }
                        }

                        delay(delayMs)
                    }
            }
        }
        // lastError is non-null here for the same reason as in requestSites. The timeout case must
        // stay ahead of IOException.
        return when (val finalError = lastError!!) {
            is SocketTimeoutException -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.Timeout()
                )
            }
            is IOException -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.IOError()
                )
            }
            is JsonDataException -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.JsonParsingError(exception = finalError)
                )
            }
            else -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.Unknown()
                )
            }
        }
    }

    /**
     * Deletes the site identified by siteAuthId. On success the result carries an
     * EmptySiteResponse body, which may be null.
     */
    suspend fun requestDeleteSite(token: String, siteAuthId: String): NetworkResource<EmptySiteResponse, ErrorResponse> {
        val maxAttempts = 3
        val baseDelayMs = 100L
        var lastError: Throwable? = null
        run retry@{
            repeat(maxAttempts) { attempt ->
                runCatching {
                    siteSettingsService.deleteSite(ccsToken = "ccstoken $token", siteAuthId)
                }
                    .onSuccess { response: Response<EmptySiteResponse> ->
                        return if (response.isSuccessful) {
                            // The first response, successful or not, returns from
                            // requestDeleteSite. Only thrown exceptions below can lead to another
                            // delete attempt.
                            NetworkResource.Success(response, response.body())
                        } else {
                            response.errorBody()?.let { errorBody: ResponseBody ->
                                val errorString = errorBody.string()
                                // An error body that fails to parse leaves errorResponse null
                                val parsed = runCatching {
                                    getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(errorString)
                                }
                                val errorResponse: ErrorResponse? =
                                    if (parsed.isSuccess) parsed.getOrNull() else null

                                return NetworkResource.Error(
                                    response,
                                    error = NetworkError.HttpError(
                                        httpCode = response.code(),
                                        data = errorResponse,
                                    )
                                )
                            } ?: return NetworkResource.Error(
                                response,
                                error = NetworkError.HttpError(
                                    httpCode = response.code(),
                                    data = null,
                                )
                            )
                        }
                    }
                    .onFailure { error: Throwable ->
                        if (error is CancellationException) throw error
                        lastError = error
                        error.printStackTrace()

                        val shouldRetry =
                            attempt + 1 < maxAttempts && defaultShouldRetry(throwable = error)

                        // When retries are allowed, another attempt sends the same delete for the
                        // same siteAuthId.
                        if (!shouldRetry) return@retry

                        var delayMs: Long = attempt.toLong() * attempt * baseDelayMs
                        if (error is HttpException) {
                            val retryAfterMs = getRetryAfter(error)
                            if (retryAfterMs != null) {
                                delayMs = retryAfterMs.coerceAtLeast(baseDelayMs)
                            }
                        }

                        delay(delayMs)
                    }
            }
        }
        // Reached only after every attempt that ran threw, so the assertion holds. The mapping
        // order matches the other two methods.
        return when (val finalError = lastError!!) {
            is SocketTimeoutException -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.Timeout()
                )
            }
            is IOException -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.IOError()
                )
            }
            is JsonDataException -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.JsonParsingError(exception = finalError)
                )
            }
            else -> {
                NetworkResource.Error(
                    response = null,
                    error = NetworkError.Unknown()
                )
            }
        }
    }
}
