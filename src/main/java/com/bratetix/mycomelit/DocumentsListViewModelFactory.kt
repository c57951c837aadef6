/*
 * Koin factory that builds DocumentsListViewModel around a single repository resolved by type from
 * the scope; the parameters are ignored.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.download.DocumentsListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocumentsListViewModelFactory : Function2<Scope, ParametersHolder, DocumentsListViewModel> {
    override fun invoke(it: Scope, params: ParametersHolder): DocumentsListViewModel = DocumentsListViewModel(
		repository = it.get(),
	)
}
