/*
 * Acts as a function value that, each time it is called, looks up UltraAddressbookRepository in
 * the Koin scope of the stored component, passing the stored qualifier and parameters.
 */
package com.bratetix.bluetooth_ultra

import android.content.ComponentCallbacks
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the address book repository from the Koin scope of the given component.
class UltraAddressbookRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UltraAddressbookRepository {
    /**
     * Nothing is cached here, so every call does a fresh scope lookup.
     */
    override fun invoke(): UltraAddressbookRepository =
        thisInject.getKoinScope().get(UltraAddressbookRepository::class, qualifier, parameters)
}
