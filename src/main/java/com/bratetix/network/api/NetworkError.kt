package com.bratetix.network.api

import com.squareup.moshi.JsonDataException

/**
 * E is the error body type; CcapiError and HttpError may carry it as null.
 */
sealed class NetworkError<E> {
    class Unknown<E>() : NetworkError<E>()
    class Timeout<E>() : NetworkError<E>()
    class IOError<E>() : NetworkError<E>()
    class CcapiError<E>(val code: Int, val data: E?) : NetworkError<E>()
    class HttpError<E>(val httpCode: Int, val data: E?) : NetworkError<E>()
    class JsonParsingError<E>(val exception: JsonDataException) : NetworkError<E>()
}
