package com.bratetix.nimbus

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

suspend fun <T> nimbusCall(block: suspend () -> T): T {
    try {
        val result = block()
        // if in the response is received an error
        if (result is CcapiResponse && result.errorCode != 0) {
            // Caught below and rethrown unchanged as a NimbusError.
            throw NimbusError.Ccapi(CcapiErrorCode.fromInt(result.errorCode), result.errorMessage)
        }
        return result
    } catch (e: Throwable) {
        // SocketTimeoutException is an IOException, so its branch must come first; cancellation is
        // rethrown as is so coroutines still cancel.
        throw when (e) {
            is NimbusError -> e
            is SocketTimeoutException -> NimbusError.Timeout(e)
            is IOException -> NimbusError.IO(e)
            is HttpException -> NimbusError.CloudHttp(e.code(), e.message())
            is SerializationException -> NimbusError.JsonSerialization(e)
            is CancellationException -> throw e
            else -> NimbusError.Unknown(e)
        }
    }
}
