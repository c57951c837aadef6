package com.bratetix.network

import okhttp3.CertificatePinner
import okhttp3.Interceptor

interface NetworkConfiguration {
    /**
     * Return the Base Url for calling the server
     */
    fun baseUrl(): String

    /**
     * Return a certificate pinner for the server connection
     */
    fun certificatePinner(): CertificatePinner?

    /**
     * Return the authentication token
     */
    fun ccsToken(): String

    /**
     * Optional features default to off: no extra interceptors, no debug mode, no cache headers.
     */
    fun interceptors(): List<Interceptor> = emptyList()

    fun isDebug(): Boolean = false

    fun useCacheHeaders(): Boolean = false
}
