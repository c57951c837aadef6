/*
 * Creates a LoginViewModel, pulling its three constructor dependencies out of the given Koin scope
 * by their parameter types.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = LoginViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
