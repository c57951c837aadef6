/*
 * Builds a MainViewModel from seven dependencies resolved in the Koin scope and two localized
 * labels read from app resources.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.main.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelFactory {
    /**
     * The labels are read once here, so the view model keeps the text of the locale active at
     * creation.
     */
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = MainViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.androidContext().getString(R.string.mycomelit_site_item),
        scope.androidContext().getString(R.string.back)
    )
}
