/*
 * Applies UltraRepositoryDefinitions to this module, then registers one
 * AddressbookRepositoryFactory built from three resolved dependencies.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.addressbook.AddressbookRepositoryFactory
import org.koin.dsl.module

val repositoryUltraModule = module {
    UltraRepositoryDefinitions(this)
    single { AddressbookRepositoryFactory(get(), get(), get()) }
}
