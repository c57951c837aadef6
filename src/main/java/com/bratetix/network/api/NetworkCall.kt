/*
 * Entry points for network calls, each delegating to a different wrapper. networkCall goes to
 * mycomelitApiCall. One executeWithRetry goes to safeApiCall and returns a NetworkResource, and
 * the other goes to nimbusApiCall, returning a Result and using defaultShouldRetry.
 */
package com.bratetix.network.api

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.mycomelit.api.mycomelitApiCall
import com.bratetix.network.nimbus.nimbusApiCall
import retrofit2.HttpException
import retrofit2.Response

/**
 * Up to three attempts; only a thrown retryable error is tried again (see [defaultShouldRetry]).
 */
suspend inline fun <T> networkCall(
    networkService: () -> Response<T>
): NetworkResource<T, ErrorResponse> = mycomelitApiCall(networkService)

/**
 * The two overloads differ in the delay's type, Int or Long, and in T's bound; maxRetries is
 * passed on as the attempt count.
 */
suspend inline fun <reified T : Any> executeWithRetry(
    maxRetries: Int,
    initialDelay: Int,
    block: () -> Response<T>
): NetworkResource<T, ErrorResponse> =
    safeApiCall(defaultDelay = initialDelay.toLong(), maxAttempts = maxRetries, block = block)

suspend inline fun <reified T> executeWithRetry(
    maxAttempts: Int,
    baseDelayMillis: Long,
    call: () -> Response<T>
): Result<Response<T>> = nimbusApiCall(
    defaultDelay = baseDelayMillis,
    maxAttempts = maxAttempts,
    shouldRetry = ::defaultShouldRetry,
    block = call
)

fun getRetryAfter(exception: HttpException): Long? = exception.getRetryAfter()

fun Throwable.defaultShouldRetry(): Boolean = defaultShouldRetry(this)
