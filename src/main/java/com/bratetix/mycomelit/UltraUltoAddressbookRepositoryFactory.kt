/*
 * Koin definition function that builds a new UltraUltoAddressbookRepository on each call, with its
 * ultoAddressbookDao argument resolved from the scope by type.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.repository.addressbook.UltraUltoAddressbookRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UltraUltoAddressbookRepositoryFactory : Function2<Scope, ParametersHolder, UltraUltoAddressbookRepository> {
    override fun invoke(it: Scope, params: ParametersHolder): UltraUltoAddressbookRepository = UltraUltoAddressbookRepository(
		ultoAddressbookDao = it.get(),
	)
}
