/*
 * Koin definition function that builds a new UltraUdirAddressbookRepository on each call, with its
 * udirAddressbookDao argument resolved from the scope by type.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.repository.addressbook.UltraUdirAddressbookRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UltraUdirAddressbookRepositoryFactory : Function2<Scope, ParametersHolder, UltraUdirAddressbookRepository> {
    override fun invoke(it: Scope, params: ParametersHolder): UltraUdirAddressbookRepository = UltraUdirAddressbookRepository(
		udirAddressbookDao = it.get(),
	)
}
