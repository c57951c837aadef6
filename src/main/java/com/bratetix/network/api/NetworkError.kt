/*
 * The failure kinds of a network call, generic in the error body type E. CcapiError and HttpError
 * carry a code and an optional decoded body.
 */
package com.bratetix.network.api

import com.squareup.moshi.JsonDataException

sealed class NetworkError<out E> {
    class Unknown<out E>() : NetworkError<E>()
    class Timeout<out E>() : NetworkError<E>()
    class IOError<out E>() : NetworkError<E>()
    class CcapiError<out E>(val code: Int, val data: E?) : NetworkError<E>()
    class HttpError<out E>(val httpCode: Int, val data: E?) : NetworkError<E>()
    class JsonParsingError<out E>(val exception: JsonDataException) : NetworkError<E>()
}
