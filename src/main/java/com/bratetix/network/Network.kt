/*
 * Each call builds a new NetworkRetrofit, and with it a new HTTP client, for the configuration.
 */
package com.bratetix.network

import android.content.Context
import com.bratetix.network.api.NetworkRetrofit
import kotlin.reflect.KClass

class Network(val context: Context,  private val config: NetworkConfiguration) {

    fun<T: Any> createServiceAPI(apiClass: KClass<T>): T =
        NetworkRetrofit(context, config).retrofit.create(apiClass.java)

}
