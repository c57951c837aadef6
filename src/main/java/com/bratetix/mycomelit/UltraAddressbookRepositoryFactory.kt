/*
 * Koin definition function that builds a new UltraAddressbookRepository on each call and takes its
 * addressbookDao from the given scope; the parameters are not read.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UltraAddressbookRepositoryFactory : Function2<Scope, ParametersHolder, UltraAddressbookRepository> {
    override fun invoke(it: Scope, params: ParametersHolder): UltraAddressbookRepository = UltraAddressbookRepository(
		addressbookDao = it.get(),
	)
}
