/*
 * Koin factory that wraps a site DAO resolved from the scope in an UltraSiteRepository; it is
 * registered as a singleton, so it normally runs once.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.repository.UltraSiteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UltraSiteRepositoryFactory : Function2<Scope, ParametersHolder, UltraSiteRepository> {
    override fun invoke(it: Scope, params: ParametersHolder): UltraSiteRepository = UltraSiteRepository(
		siteDao = it.get(),
	)
}
