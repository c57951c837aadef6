/*
 * Koin definition for the SiteSettingsService API. It obtains UserRepository and
 * EnvironmentManager from the scope and packs them, with the Android context, into a
 * CcapiNetworkConfiguration. Then it creates the service through a Network using it.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.api.services.SiteSettingsService
import com.bratetix.mycomelit.config.CcapiNetworkConfiguration
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.bratetix.network.Network
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SiteSettingsServiceDefinition : Function2<Scope, ParametersHolder, SiteSettingsService> {
    override fun invoke(scope: Scope, params: ParametersHolder): SiteSettingsService {
        // A fresh Network and configuration are built on every invocation of this definition.
        val network: Network = Network(scope.androidContext(), CcapiNetworkConfiguration(
            scope.androidContext(),
            scope.get<UserRepository>(),
            scope.get<EnvironmentManager>()
        ))
        return network.createServiceAPI(SiteSettingsService::class)
    }
}
