package com.bratetix.network.api

import com.bratetix.extensions.utils.getDefaultMoshi
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Only exceptions thrown by block are retried. A non-2xx Response comes back as an Error on the
 * first attempt and is never retried.
 */
suspend inline fun <reified T : Any, reified E : Any> safeApiCall(
    defaultDelay: Long = 100L,
    maxAttempts: Int = 3,
    shouldRetry: (Throwable) -> Boolean = ::defaultShouldRetry,
    block: () -> Response<T>
): NetworkResource<T, E> {
    repeat(maxAttempts) { attempt ->
        runCatching {
            block()
        }
            .map { response ->
                when (response.isSuccessful) {
                    true -> {
                        // data can be null when the successful response has no body.
                        NetworkResource.Success(
                            response = response,
                            data = response.body()
                        )
                    }

                    else -> {
                        // A missing error body still yields an HttpError, with null data.
                        response.errorBody()
                            ?.run {
                                NetworkResource.Error(
                                    response = response,
                                    error = NetworkError.HttpError(
                                        httpCode = response.code(),
                                        data = deserializeError<E>(this),
                                    )
                                )
                            } ?: NetworkResource.Error(
                            response = response,
                            error = NetworkError.HttpError<E>(
                                httpCode = response.code(),
                                data = null
                            )
                        )
                    }
                }
            }
            .onSuccess { return it }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                throwable.printStackTrace()

                // on the last attempt or for a non-retryable error, stop retrying and return the error
                if (attempt == maxAttempts - 1 || !shouldRetry(throwable)) {
                    // SocketTimeoutException must be checked before IOException because it is a
                    // subclass and would otherwise map to IOError.
                    return when (throwable) {
                        is SocketTimeoutException -> NetworkResource.Error(error = NetworkError.Timeout())
                        is IOException -> NetworkResource.Error(error = NetworkError.IOError())
                        is JsonDataException -> NetworkResource.Error(error = NetworkError.JsonParsingError(throwable))
                        else -> NetworkResource.Error(error = NetworkError.Unknown())
                    }
                }

                // if it's not the last attempt, wait before retrying
                delay(
                    when (throwable) {
                        is HttpException -> {
                            // Backoff is attempt² × defaultDelay, so the defaults wait 0 ms after
                            // the first failure and 100 ms after the second. A Retry-After value
                            // is never shorter than defaultDelay.
                            throwable
                                .getRetryAfter()
                                ?.coerceAtLeast(minimumValue = defaultDelay)
                                ?: (attempt * attempt * defaultDelay)
                        }

                        else -> attempt * attempt * defaultDelay
                    }
                )
            }
    }

    // Reached only when maxAttempts ≤ 0, because the last attempt always returns.
    error("Unknown exception from executeWithRetry")
}

/**
 * Check if the HttpException has a Retry-After header.
 * If it does, return the value as a Long.
 * If not, return null.
 * If the Retry-After header is not a number, return null.
 * If the Retry-After header is a number, add 10 to it and return it as a Long.
 */
fun HttpException.getRetryAfter(): Long? {
    return response()
        ?.headers()
        ?.get("Retry-After")
        ?.takeIf { it.isNotEmpty() }
        ?.let { header ->
            try {
                // The header is a whole number of seconds, returned as milliseconds for delay. For
                // example, "5" gives 5010. A non-numeric value such as a date gives null.
                header.toLong() * 1000 + HEADER_TIME_FUZZ_MILLIS
            } catch (_: NumberFormatException) {
                null
            }
        }
}

fun defaultShouldRetry(
    throwable: Throwable
): Boolean {
    return when (throwable) {
        is HttpException -> {
            when (throwable.code()) {
                // Only 429 is retried among HTTP errors. Every IOException is retried, including
                // timeouts.
                429 -> true
                else -> false
            }
        }

        is IOException -> true
        else -> false
    }
}

// Returns null when the body can't be parsed as E.
inline fun <reified E : Any> deserializeError(responseBody: ResponseBody): E? {
    // This consumes the body, so it can be read only once.
    val json = responseBody.string()
    val result = runCatching {
        getDefaultMoshi().adapter(E::class.java).fromJson(json)
    }
    return if (result.isSuccess) result.getOrNull() else null
}

private const val HEADER_TIME_FUZZ_MILLIS = 10L
