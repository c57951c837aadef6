/*
 * Koin definition that builds the UltraNetworkService. Each call creates a Network from the
 * Android context and a CcapiNetworkConfiguration fed by the user repository and the environment
 * manager. It then asks that Network for an implementation of the service interface. The scope
 * must provide an Android context and both dependencies, or resolution fails.
 */
package com.bratetix.mycomelit

import com.bratetix.bluetooth_ultra.api.services.UltraNetworkService
import com.bratetix.mycomelit.config.CcapiNetworkConfiguration
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.bratetix.network.Network
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UltraNetworkServiceDefinition : Function2<Scope, ParametersHolder, UltraNetworkService> {
    override fun invoke(scope: Scope, params: ParametersHolder): UltraNetworkService {
        val network: Network = Network(scope.androidContext(), CcapiNetworkConfiguration(
            scope.androidContext(),
            scope.get<UserRepository>(),
            scope.get<EnvironmentManager>()
        ))
        return network.createServiceAPI(UltraNetworkService::class)
    }
}
