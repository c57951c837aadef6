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
    override fun invoke(p1: Scope, p2: ParametersHolder): UltraNetworkService {
        val network: Network = Network(p1.androidContext(), CcapiNetworkConfiguration(
            p1.androidContext(),
            p1.get<UserRepository>(),
            p1.get<EnvironmentManager>()
        ))
        return network.createServiceAPI(UltraNetworkService::class)
    }
}
