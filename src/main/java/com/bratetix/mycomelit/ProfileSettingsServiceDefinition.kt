/*
 * Koin definition for the ProfileSettingsService API. UserRepository and EnvironmentManager are
 * resolved from the scope and bundled with the Android context into a CcapiNetworkConfiguration. A
 * Network created from that configuration then generates the service implementation.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ProfileSettingsService
import com.bratetix.mycomelit.config.CcapiNetworkConfiguration
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.bratetix.network.Network
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileSettingsServiceDefinition : Function2<Scope, ParametersHolder, ProfileSettingsService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileSettingsService {
        val network: Network = Network(scope.androidContext(), CcapiNetworkConfiguration(
            scope.androidContext(),
            scope.get<UserRepository>(),
            scope.get<EnvironmentManager>()
        ))
        // The returned service is bound to the Network instance created in this call.
        return network.createServiceAPI(ProfileSettingsService::class)
    }
}
