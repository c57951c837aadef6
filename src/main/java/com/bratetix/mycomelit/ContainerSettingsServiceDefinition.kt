/*
 * Koin definition for the ContainerSettingsService API. It resolves UserRepository and
 * EnvironmentManager from the scope and combines them with the Android context in a
 * CcapiNetworkConfiguration. It then has a Network built on that configuration create the service
 * interface.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ContainerSettingsService
import com.bratetix.mycomelit.config.CcapiNetworkConfiguration
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.bratetix.network.Network
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContainerSettingsServiceDefinition : Function2<Scope, ParametersHolder, ContainerSettingsService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContainerSettingsService {
        // Each invocation builds its own configuration and Network, and both dependencies must
        // already be resolvable.
        val network: Network = Network(scope.androidContext(), CcapiNetworkConfiguration(
            scope.androidContext(),
            scope.get<UserRepository>(),
            scope.get<EnvironmentManager>()
        ))
        return network.createServiceAPI(ContainerSettingsService::class)
    }
}
