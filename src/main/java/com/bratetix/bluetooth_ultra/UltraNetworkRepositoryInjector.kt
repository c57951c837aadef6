/*
 * Acts as a function value that, on each call, resolves UltraNetworkRepository from the stored
 * component's Koin scope with the stored qualifier and parameters.
 */
package com.bratetix.bluetooth_ultra

import android.content.ComponentCallbacks
import com.bratetix.bluetooth_ultra.api.repository.UltraNetworkRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the network repository from the Koin scope of the given component.
class UltraNetworkRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UltraNetworkRepository {
    /**
     * The result is not stored, so each invocation goes back to the scope.
     */
    override fun invoke(): UltraNetworkRepository =
        thisInject.getKoinScope().get(UltraNetworkRepository::class, qualifier, parameters)
}
