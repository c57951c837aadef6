/*
 * Koin factory that answers every request for CategoriesAdapter.Companion with the companion
 * object itself, ignoring both the scope and any parameters passed.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.download.adapter.CategoriesAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoriesAdapterCompanionFactory : Function2<Scope, ParametersHolder, CategoriesAdapter.Companion> {
    override fun invoke(it: Scope, params: ParametersHolder): CategoriesAdapter.Companion = CategoriesAdapter.Companion
}
