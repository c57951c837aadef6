/*
 * Builds a SiteListViewModel, resolving its three constructor dependencies from the supplied Koin
 * scope by parameter type.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.site.SiteListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SiteListViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = SiteListViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
