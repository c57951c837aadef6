/*
 * Builds a Nimbus client from NetworkConfiguration: the base URL and debug flag are read when init
 * runs, while the token is fetched from the configuration on each getToken call.
 */
package com.bratetix.network.nimbus

import com.bratetix.network.NetworkConfiguration
import com.bratetix.nimbus.Nimbus
import com.bratetix.nimbus.NimbusTokenProvider

class NetworkNimbus constructor(
    private val config: NetworkConfiguration
) {

    fun init(): Nimbus {
        return Nimbus(
            baseUrl = config.baseUrl(),
            tokenProvider = object : NimbusTokenProvider {
                override fun getToken() = config.ccsToken()
            },
            isDebug = config.isDebug()
        )
    }
}
