package com.bratetix.mycomelit.api

import com.bratetix.network.api.getRetryAfter
import com.bratetix.network.nimbus.defaultShouldRetry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException

/**
 * Runs block up to three times. It returns the first success, or the last failure once the third
 * attempt fails or the error is not retryable.
 */
suspend inline fun <T> myNimbusApiCall(
    block: () -> T
): Result<T> {
    for (counter in 0..2) {
        val result = runCatching { block() }
        if (result.isSuccess) {
            return result
        } else if (result.isFailure) {
            val exception = result.exceptionOrNull()!!
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            // Execute non-retryable requests only once
            //If we exceeded the maximum number of retries, return latest result
            //If the thrown exception is not retryable, return latest result
            if (counter == 2 || !defaultShouldRetry(exception)) {
                return result
            }
            // Backoff grows with the square of the attempt: 0 ms before the second try, 100 ms
            // before the third.
            var delay = (counter * counter * 100).toLong()

            //If we're being throttled prioritize the server requested delay over our own
            if (exception is HttpException) {
                getRetryAfter(exception)?.let {
                    delay = it.coerceAtLeast(100) //At least 100 ms
                }
            }
            delay(delay)
        }
    }
    // Never reached, because the third pass always returns.
    throw IllegalStateException("Unknown exception from executeWithRetry")
}
