/*
 * Acts as a function value that, on each call, fetches UltraDeviceRepository from the stored
 * component's Koin scope with the stored qualifier and parameters.
 */
package com.bratetix.bluetooth_ultra

import android.content.ComponentCallbacks
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the device repository from the Koin scope of the given component.
class UltraDeviceRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UltraDeviceRepository {
    /**
     * No instance is kept between calls, so each call repeats the scope lookup.
     */
    override fun invoke(): UltraDeviceRepository =
        thisInject.getKoinScope().get(UltraDeviceRepository::class, qualifier, parameters)
}
