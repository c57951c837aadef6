/*
 * Creates a SplashViewModel; all five constructor arguments come from the given Koin scope, each
 * typed by the parameter it fills.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = SplashViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
