/*
 * Creates a CheckAddressbookListViewModel; each of its four constructor arguments is looked up in
 * the given Koin scope, with the type inferred from its parameter.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.addressbook.check.CheckAddressbookListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckAddressbookListViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = CheckAddressbookListViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
