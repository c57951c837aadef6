/*
 * Koin definition function that builds a new UltraDeviceRepository on each call, with its
 * bleDeviceDao resolved from the scope by type.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.repository.UltraDeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UltraDeviceRepositoryFactory : Function2<Scope, ParametersHolder, UltraDeviceRepository> {
    override fun invoke(it: Scope, params: ParametersHolder): UltraDeviceRepository = UltraDeviceRepository(
		bleDeviceDao = it.get(),
	)
}
