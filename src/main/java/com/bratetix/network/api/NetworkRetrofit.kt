/*
 * Builds the OkHttp client once in the constructor, from the given configuration. The Retrofit
 * built on it decodes JSON bodies with the shared Moshi setup.
 */
package com.bratetix.network.api

import android.content.Context
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.logging.Log
import com.bratetix.network.NetworkConfiguration
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

private const val TAG = "NetworkRetrofit"

/**
 * Upper bound of the on-disk cache: 10 × 1024 × 1024 = 10,485,760 bytes.
 */
private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

/**
 * Retrofit for one server as its configuration describes it: base URL, certificate pinning,
 * extra interceptors, an HTTP cache that honours the server's cache headers, and request logging
 * in debug.
 */
class NetworkRetrofit(context: Context, config: NetworkConfiguration) {
    val retrofit: Retrofit

    init {
        val client = OkHttpClient.Builder().apply {
            config.certificatePinner()?.let { certificatePinner(it) }
            // Adds interceptors in list order, ahead of the debug logger, so the logger sees each
            // request after they have changed it.
            config.interceptors().forEach { addInterceptor(it) }
            if (config.useCacheHeaders()) {
                cache(Cache(File(context.cacheDir, "http_cache"), CACHE_SIZE_BYTES))
            }
            if (config.isDebug()) {
                addInterceptor { chain ->
                    val request = chain.request()
                    Log.d(TAG, "--> ${request.method} ${request.url}")
                    chain.proceed(request).also { Log.d(TAG, "<-- ${it.code} ${request.url}") }
                }
            }
        }.build()
        // Retrofit rejects a base URL whose path lacks a trailing slash, so a bad configuration
        // fails here during construction.
        retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(getDefaultMoshi()))
            .build()
    }
}
