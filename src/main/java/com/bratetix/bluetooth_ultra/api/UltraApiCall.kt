/*
 * Runs a Retrofit call up to three times and turns the outcome into a NetworkResource. Any
 * Response the block returns ends the loop at once, whether it is a success or an HTTP error, so
 * only thrown exceptions are retried. Cancellation is rethrown. Other exceptions are retried while
 * defaultShouldRetry allows it and attempts remain, with a wait between tries. Otherwise they are
 * mapped to a NetworkError with a null response.
 */
package com.bratetix.bluetooth_ultra.api

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.getDefaultMoshi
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

/**
 * Esegue una chiamata API con retry automatico in caso di errori temporanei.
 * Usa un ritardo quadratico basato sul numero di tentativo.
 */
suspend inline fun <T> UltraApiCall(
    crossinline block: () -> Response<T>
): NetworkResource<T, ErrorResponse> {
    // Base step for the quadratic backoff, and also the floor for a retry-after value.
    var currentDelay = 100L
    var attempts = 0
    val maxAttempts = 3

    while (attempts < maxAttempts) {
        // The counter is raised before the call, so it is 1-based when the last-attempt and delay
        // checks run.
        attempts++
        val result = runCatching { block() }

        if (result.isSuccess) {
            val response = result.getOrThrow()

            val error: NetworkResource<T, ErrorResponse> = if (response.isSuccessful) {
                NetworkResource.Success(
                    response = response,
                    data = response.body()
                )
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    // The error body can be read only once, so its text is kept in bodyRaw.
                    val bodyRaw = errorBody.string()
                    // A body that is not valid ErrorResponse JSON still gives an HttpError, only
                    // with null data.
                    val parsed = runCatching {
                        getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(bodyRaw)
                    }
                    val error: ErrorResponse? = if (parsed.isSuccess) parsed.getOrNull() else null

                    NetworkResource.Error(
                        response = response,
                        error = NetworkError.HttpError(
                            httpCode = response.code(),
                            data = error
                        )
                    )
                } else {
                    NetworkResource.Error(
                        response = response,
                        error = NetworkError.HttpError(
                            httpCode = response.code(),
                            data = null
                        )
                    )
                }
            }
            return error
        }

        val exception = result.exceptionOrNull()!!
        // runCatching also catches CancellationException, and rethrowing it stops cancellation
        // from being treated as a retryable failure.
        if (exception is CancellationException) throw exception
        exception.printStackTrace()

        // Se è l'ultimo tentativo o l'errore non è recuperabile, esci
        if (attempts == maxAttempts || !exception.defaultShouldRetry()) {
            // SocketTimeoutException is a subtype of IOException, so it must be matched first to
            // report Timeout rather than IOError.
            return when (exception) {
                is SocketTimeoutException -> NetworkResource.Error(null, NetworkError.Timeout())
                is IOException -> NetworkResource.Error(null, NetworkError.IOError())
                is JsonDataException -> NetworkResource.Error(null, NetworkError.JsonParsingError(exception))
                else -> NetworkResource.Error(null, NetworkError.Unknown())
            }
        }

        // Se non è l’ultimo tentativo e l’errore è recuperabile, aspetta
        // Calcola il delay per il prossimo tentativo (quadratico sull'indice del tentativo appena fallito)
        var delayTime = currentDelay * ((attempts - 1) * (attempts - 1))

        if (exception is HttpException) {
            val retryAfter = exception.getRetryAfter()
            if (retryAfter != null) {
                // A retry-after hint replaces the quadratic delay but is never below currentDelay.
                delayTime = retryAfter.coerceAtLeast(currentDelay)
            }
        }

        // Example: after attempt 1 the wait is 100*0*0 = 0 ms, and after attempt 2 it is 100*1*1 =
        // 100 ms. Attempt 3 never waits because it returns.
        delay(delayTime)
    }

    // Se non è mai uscito da controlli precedenti (non dovrebbe mai succedere)
    throw IllegalStateException("Unknown exception from executeWithRetry")
}
