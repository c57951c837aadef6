/*
 * Koin definition for the ResourceSettingsService API. It pulls UserRepository and
 * EnvironmentManager from the scope and feeds them, with the Android context, into a
 * CcapiNetworkConfiguration. Then it asks a Network built on it for the service.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.ResourceSettingsService
import com.bratetix.mycomelit.config.CcapiNetworkConfiguration
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.bratetix.network.Network
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourceSettingsServiceDefinition : Function2<Scope, ParametersHolder, ResourceSettingsService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResourceSettingsService {
        // Resolution of either dependency fails if its definition is missing from the Koin graph.
        val network: Network = Network(scope.androidContext(), CcapiNetworkConfiguration(
            scope.androidContext(),
            scope.get<UserRepository>(),
            scope.get<EnvironmentManager>()
        ))
        return network.createServiceAPI(ResourceSettingsService::class)
    }
}
