/*
 * Default NetworkConfiguration for the app's clients: no certificate pinner and debug off, with
 * interceptors and cache-header use left to the interface defaults. Subclasses supply the rest,
 * such as the base URL.
 */
package com.bratetix.mycomelit.config

import android.content.Context

import com.bratetix.network.NetworkConfiguration

import okhttp3.CertificatePinner
import okhttp3.Interceptor

abstract class BaseNetworkConfiguration(
    val context: Context
) : NetworkConfiguration {

    override fun certificatePinner(): CertificatePinner? {
        return null
    }

    override fun isDebug() = false

    override fun interceptors(): List<Interceptor> {
        return super.interceptors()
    }

    override fun useCacheHeaders(): Boolean {
        return super.useCacheHeaders()
    }
}
