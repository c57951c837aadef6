/*
 * Creates a RegisterViewModel whose single constructor dependency is resolved from the given Koin
 * scope by its type.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.register.RegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = RegisterViewModel(
        scope.get()
    )
}
