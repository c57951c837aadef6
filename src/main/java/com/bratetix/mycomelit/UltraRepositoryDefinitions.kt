/*
 * Registers five Ultra database repositories in a Koin module, each as an unqualified singleton
 * built by its matching factory object. Because every definition uses single, each factory runs at
 * most once, and all consumers then share that instance. Without a qualifier, each repository is
 * bound only by its type.
 */
package com.bratetix.mycomelit

import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.UltraSiteRepository
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.database_ultra.repository.addressbook.UltraUdirAddressbookRepository
import com.bratetix.database_ultra.repository.addressbook.UltraUltoAddressbookRepository
import org.koin.core.module.Module

internal object UltraRepositoryDefinitions : Function1<Module, Unit> {
    override fun invoke(it: Module) {
        it.single<UltraDeviceRepository>(
			qualifier = null,
			definition = UltraDeviceRepositoryFactory,
		)
		// The three addressbook repositories are registered under distinct types, so each consumer
		// picks one by the type it requests.
		it.single<UltraAddressbookRepository>(
			qualifier = null,
			definition = UltraAddressbookRepositoryFactory,
		)
		it.single<UltraUltoAddressbookRepository>(
			qualifier = null,
			definition = UltraUltoAddressbookRepositoryFactory,
		)
		it.single<UltraUdirAddressbookRepository>(
			qualifier = null,
			definition = UltraUdirAddressbookRepositoryFactory,
		)
		it.single<UltraSiteRepository>(
			qualifier = null,
			definition = UltraSiteRepositoryFactory,
		)
    }
}
