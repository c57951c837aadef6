/*
 * Gives callers suspend functions for a resource's device list, device links and optional ids.
 * Each function calls one ResourceSettingsService endpoint and sends the token as "ccstoken
 * <token>". Every function runs the same loop of at most three attempts. A thrown exception other
 * than cancellation is stored and, if defaultShouldRetry allows it, retried after a short wait.
 * Any returned Response ends the loop at once, whatever its status. A returned response goes
 * through toResource, and a run that ends in failure goes through failureResource with the last
 * stored exception.
 */
package com.bratetix.mycomelit.logic.resource

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.mycomelit.api.services.ResourceDeviceOptionalId
import com.bratetix.mycomelit.api.services.ResourceListAddDeviceRequest
import com.bratetix.mycomelit.api.services.ResourceListDeviceEmptyResponse
import com.bratetix.mycomelit.api.services.ResourceListGetDevicesResponse
import com.bratetix.mycomelit.api.services.ResourceSettingsService
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.defaultShouldRetry
import com.bratetix.network.api.getRetryAfter
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds only the service; each public function keeps its attempt counter and last error in locals,
 * so calls share no state in this class.
 */
class ResourceNetworkRepository(private val resourceSettingsService: ResourceSettingsService) {

    /**
     * Fetches the device list. Trace: a retryable failure on attempt 0 waits 0 ms (0*0*100), one
     * on attempt 1 waits 100 ms, and one on attempt 2 breaks out. So there are at most three calls
     * and two waits, unless a Retry-After value replaces a wait.
     */
    suspend fun resourceListGetDevices(token: String): NetworkResource<List<ResourceListGetDevicesResponse>, ErrorResponse> {
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            val response = try {
                resourceSettingsService.resourceListGetDevices(
                    ccsToken = "ccstoken $token"
                )
            } catch (e: Throwable) {
                // Cancellation must propagate so the coroutine stops; treating it as an ordinary
                // failure would keep retrying a cancelled job.
                if (e is CancellationException) throw e
                e.printStackTrace()
                lastError = e
                // Stops on the third attempt or when defaultShouldRetry rejects the exception;
                // either way lastError already holds it for failureResource.
                if (attempt == 2 || !e.defaultShouldRetry()) break
                // Quadratic backoff from the attempt index: 0 ms after the first failure, 100 ms
                // after the second.
                val baseDelay = (attempt * attempt * 100L)
                // Only an HttpException is asked for a Retry-After value. When present it replaces
                // the backoff and is raised to at least 100 ms, so a value of 20 still waits 100
                // ms.
                val retryAfter = (e as? HttpException)?.getRetryAfter()
                delay(retryAfter?.coerceAtLeast(100L) ?: baseDelay)
                continue
            }
            // Any returned response is final, including a 4xx or 5xx status; only thrown
            // exceptions lead to another attempt.
            return response.toResource()
        }
        // Reached only after a break, so lastError holds the exception from the final attempt
        // made.
        return lastError.failureResource()
    }

    /**
     * Adds a device to the list; the request body is built once before the loop and the same
     * object is sent on every attempt, together with the literal true passed positionally.
     */
    suspend fun resourceListAddDevice(
        token: String,
        deviceId32: String,
        name: String,
        resourceContext: String,
        siteAuthenticationId: String
    ): NetworkResource<ResourceListGetDevicesResponse, ErrorResponse> {
        val body = ResourceListAddDeviceRequest(
            deviceId32 = deviceId32,
            name = name,
            resourceContext = resourceContext,
            siteAuthenticationId = siteAuthenticationId
        )
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            val response = try {
                resourceSettingsService.resourceListAddDevice(
                    "ccstoken $token",
                    true,
                    body
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                lastError = e
                if (attempt == 2 || !e.defaultShouldRetry()) break
                val baseDelay = (attempt * attempt * 100L)
                val retryAfter = (e as? HttpException)?.getRetryAfter()
                delay(retryAfter?.coerceAtLeast(100L) ?: baseDelay)
                continue
            }
            return response.toResource()
        }
        return lastError.failureResource()
    }

    /**
     * Deletes a device identified by its authentication id, through the same three-attempt loop
     * and result mapping as the list fetch.
     */
    suspend fun resourceListDeleteDevice(
        token: String,
        deviceAuthId: String
    ): NetworkResource<ResourceListDeviceEmptyResponse, ErrorResponse> {
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            val response = try {
                resourceSettingsService.resourceListDeleteDevice(
                    ccsToken = "ccstoken $token",
                    deviceAuthenticationId = deviceAuthId
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                lastError = e
                if (attempt == 2 || !e.defaultShouldRetry()) break
                val baseDelay = (attempt * attempt * 100L)
                val retryAfter = (e as? HttpException)?.getRetryAfter()
                delay(retryAfter?.coerceAtLeast(100L) ?: baseDelay)
                continue
            }
            return response.toResource()
        }
        return lastError.failureResource()
    }

    /**
     * Unlinks a device by uuid; the retry rules and result mapping match the other calls.
     */
    suspend fun resourceListUnlinkDevice(
        token: String,
        deviceUuid: String
    ): NetworkResource<ResourceListDeviceEmptyResponse, ErrorResponse> {
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            val response = try {
                resourceSettingsService.resourceListUnlinkDevice(
                    ccsToken = "ccstoken $token",
                    deviceUuid = deviceUuid
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                lastError = e
                if (attempt == 2 || !e.defaultShouldRetry()) break
                val baseDelay = (attempt * attempt * 100L)
                val retryAfter = (e as? HttpException)?.getRetryAfter()
                delay(retryAfter?.coerceAtLeast(100L) ?: baseDelay)
                continue
            }
            return response.toResource()
        }
        return lastError.failureResource()
    }

    /**
     * Creates an optional id of the given type for a device; the body is built once and resent
     * unchanged on each retry.
     */
    suspend fun requestOptionalIdCreate(
        token: String,
        deviceUuid: String,
        type: String,
        id: String
    ): NetworkResource<ResourceDeviceOptionalId, ErrorResponse> {
        val body = ResourceDeviceOptionalId(
            type = type,
            id = id
        )
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            val response = try {
                resourceSettingsService.optionalIdCreate(
                    ccsToken = "ccstoken $token",
                    deviceUuid = deviceUuid,
                    optionalId = body
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                lastError = e
                if (attempt == 2 || !e.defaultShouldRetry()) break
                val baseDelay = (attempt * attempt * 100L)
                val retryAfter = (e as? HttpException)?.getRetryAfter()
                delay(retryAfter?.coerceAtLeast(100L) ?: baseDelay)
                continue
            }
            return response.toResource()
        }
        return lastError.failureResource()
    }

    /**
     * Updates an optional id; it differs from the create call only in the service endpoint it
     * calls.
     */
    suspend fun requestOptionalIdUpdate(
        token: String,
        deviceUuid: String,
        type: String,
        id: String
    ): NetworkResource<ResourceDeviceOptionalId, ErrorResponse> {
        val body = ResourceDeviceOptionalId(
            type = type,
            id = id
        )
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            val response = try {
                resourceSettingsService.optionalIdUpdate(
                    ccsToken = "ccstoken $token",
                    deviceUuid = deviceUuid,
                    optionalId = body
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                lastError = e
                if (attempt == 2 || !e.defaultShouldRetry()) break
                val baseDelay = (attempt * attempt * 100L)
                val retryAfter = (e as? HttpException)?.getRetryAfter()
                delay(retryAfter?.coerceAtLeast(100L) ?: baseDelay)
                continue
            }
            return response.toResource()
        }
        return lastError.failureResource()
    }

    /**
     * Deletes an optional id chosen by its type alone, so no body is built.
     */
    suspend fun requestOptionalIdDelete(
        token: String,
        deviceUuid: String,
        type: String
    ): NetworkResource<ResourceDeviceOptionalId, ErrorResponse> {
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            val response = try {
                resourceSettingsService.optionalIdDelete(
                    ccsToken = "ccstoken $token",
                    deviceUuid = deviceUuid,
                    optionalIdType = type
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                lastError = e
                if (attempt == 2 || !e.defaultShouldRetry()) break
                val baseDelay = (attempt * attempt * 100L)
                val retryAfter = (e as? HttpException)?.getRetryAfter()
                delay(retryAfter?.coerceAtLeast(100L) ?: baseDelay)
                continue
            }
            return response.toResource()
        }
        return lastError.failureResource()
    }

    /**
     * Unlinks using a separate unlinkToken sent alongside the ccstoken value.
     */
    suspend fun resourceUnlink(
        token: String,
        unlinkToken: String
    ): NetworkResource<ResourceListDeviceEmptyResponse, ErrorResponse> {
        var lastError: Throwable? = null
        for (attempt in 0 until 3) {
            val response = try {
                resourceSettingsService.deviceUnlink(
                    ccsToken = "ccstoken $token",
                    unlinkToken = unlinkToken
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                lastError = e
                if (attempt == 2 || !e.defaultShouldRetry()) break
                val baseDelay = (attempt * attempt * 100L)
                val retryAfter = (e as? HttpException)?.getRetryAfter()
                delay(retryAfter?.coerceAtLeast(100L) ?: baseDelay)
                continue
            }
            return response.toResource()
        }
        return lastError.failureResource()
    }

    // Wraps an HTTP response, parsing the error body as ErrorResponse when the call failed.
    private fun <T> Response<T>.toResource(): NetworkResource<T, ErrorResponse> {
        // A success status returns the body as data, which can be null when the response has no
        // body.
        return if (isSuccessful) {
            NetworkResource.Success(
                response = this,
                data = body()
            )
        } else {
            // The error body is read once into a string, and reading consumes the stream, so it is
            // not read again from this response.
            val errorBodyString = errorBody()?.string()
            if (errorBodyString != null) {
                // A body that is empty or not valid ErrorResponse JSON yields null data instead of
                // an exception, so the caller still gets the HTTP code.
                val errorResponse = runCatching {
                    getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(errorBodyString)
                }.getOrNull()
                NetworkResource.Error(
                    response = this,
                    error = NetworkError.HttpError(
                        httpCode = code(),
                        data = errorResponse
                    )
                )
            } else {
                NetworkResource.Error(
                    response = this,
                    error = NetworkError.HttpError(httpCode = code(), data = null)
                )
            }
        }
    }

    // Maps the last request failure to the matching network error.
    private fun <T> Throwable?.failureResource(): NetworkResource<T, ErrorResponse> {
        // Order matters: SocketTimeoutException is a subclass of IOException, so it must be tested
        // first to report Timeout. Retrofit's HttpException and a null receiver fall through to
        // Unknown.
        return when (this) {
            is SocketTimeoutException -> NetworkResource.Error(
                response = null,
                error = NetworkError.Timeout()
            )

            is IOException -> NetworkResource.Error(
                response = null,
                error = NetworkError.IOError()
            )

            is JsonDataException -> NetworkResource.Error(
                response = null,
                error = NetworkError.JsonParsingError(this)
            )

            else -> NetworkResource.Error(
                response = null,
                error = NetworkError.Unknown()
            )
        }
    }
}
