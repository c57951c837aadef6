/*
 * Runs a block up to maxAttempts times and wraps its value or its last error in a Result. Errors
 * that shouldRetry rejects return at once; other errors wait before the next try, honouring a
 * Retry-After header on HttpException or else backing off quadratically. Cancellation is rethrown,
 * not retried.
 */
package com.bratetix.network.nimbus

import com.bratetix.network.api.getRetryAfter
import com.bratetix.nimbus.NimbusError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException

suspend inline fun <reified T> nimbusApiCall(
    defaultDelay: Long = 100L,
    maxAttempts: Int = 3,
    shouldRetry: (Throwable) -> Boolean = ::defaultShouldRetry,
    block: () -> T
): Result<T> {
    repeat(maxAttempts) { attempt ->
        runCatching {
            block()
        }
            .onSuccess { return Result.success(it) }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                throwable.printStackTrace()

                if (attempt == maxAttempts - 1 || !shouldRetry(throwable)) {
                    return Result.failure(throwable)
                }

                delay(
                    when (throwable) {
                        is HttpException -> {
                            // A Retry-After value is raised to at least defaultDelay; without one,
                            // the defaults wait 0 ms after attempt 0 and 100 ms after attempt 1.
                            throwable.getRetryAfter()
                                ?.coerceAtLeast(minimumValue = defaultDelay)
                                ?: (attempt * attempt * defaultDelay)
                        }

                        else -> (attempt * attempt * defaultDelay)
                    }
                )
            }
    }

    // Reached only when maxAttempts is zero or negative, since the last attempt always returns.
    error("Unknown exception from executeWithRetry")
}

fun defaultShouldRetry(
    throwable: Throwable
): Boolean {
    return when (throwable) {
        is NimbusError.CloudHttp -> {
            when (throwable.code) {
                429 -> true
                else -> false
            }
        }

        is NimbusError.Timeout -> true
        is NimbusError.IO -> true
        else -> false
    }
}
