/*
 * Builds an AddSiteViewModel, resolving its four constructor dependencies from the supplied Koin
 * scope by their parameter types.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.site.add.AddSiteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddSiteViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = AddSiteViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
