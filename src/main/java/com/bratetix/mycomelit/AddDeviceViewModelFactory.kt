/*
 * Builds an AddDeviceViewModel by resolving each of its three constructor dependencies from the
 * given Koin scope, matched by parameter type.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.device.add.AddDeviceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddDeviceViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = AddDeviceViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
