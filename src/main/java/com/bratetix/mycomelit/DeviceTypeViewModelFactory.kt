/*
 * Builds a DeviceTypeViewModel whose three constructor dependencies are each resolved from the
 * passed Koin scope by parameter type.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.offline.DeviceTypeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceTypeViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = DeviceTypeViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
