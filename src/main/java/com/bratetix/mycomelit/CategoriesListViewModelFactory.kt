/*
 * Koin factory that constructs a new CategoriesListViewModel on each call, resolving its
 * repository and resources dependencies by type from the given scope; the parameters are ignored.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.download.CategoriesListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoriesListViewModelFactory : Function2<Scope, ParametersHolder, CategoriesListViewModel> {
    override fun invoke(it: Scope, params: ParametersHolder): CategoriesListViewModel = CategoriesListViewModel(
		repository = it.get(),
		resources = it.get(),
	)
}
