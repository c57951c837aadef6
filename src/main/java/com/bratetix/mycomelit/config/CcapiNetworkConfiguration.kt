/*
 * Configures a client whose base URL comes from EnvironmentManager.getComelitCloudEnv() and whose
 * ccs token is read from UserRepository each time it is asked for. Cache-header use is switched
 * on, overriding the base default.
 */
package com.bratetix.mycomelit.config

import android.content.Context

import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.repository.UserRepository

class CcapiNetworkConfiguration(
    context: Context,
    private val userRepository: UserRepository,
    private val environmentManager: EnvironmentManager,
) : BaseNetworkConfiguration(context) {

    override fun baseUrl() = environmentManager.getComelitCloudEnv()

    override fun ccsToken() = userRepository.getToken()

    override fun useCacheHeaders(): Boolean {
        return true
    }
}
