/*
 * Wraps the outcome of a network call. Success holds the Retrofit response and an optional body,
 * and Error holds a NetworkError and maybe the response. The base class exposes data and error, so
 * callers can read either without matching.
 */
package com.bratetix.network.api

import com.bratetix.extensions.utils.DateUtils
import retrofit2.Response
import java.text.ParseException
import java.util.Date

sealed class NetworkResource<T, E>(val data: T? = null, val error: NetworkError<E>? = null) {
    class Success<T, E>(val response: Response<T>, data: T?=null) : NetworkResource<T, E>(data = data) {
        @Throws(ParseException::class)
        fun getServerDate(): Date? {
            return response.headers()["Date"]?.let { dateString ->
                DateUtils.parseHttpDate(dateString)
            }
        }
    }
    class Error<T, E>(val response: Response<T>? = null, error: NetworkError<E>) : NetworkResource<T, E>(error = error)
}
