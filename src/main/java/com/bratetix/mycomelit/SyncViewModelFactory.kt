/*
 * Builds a SyncViewModel from two dependencies resolved in the given Koin scope by their
 * constructor parameter types.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.sync.SyncViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = SyncViewModel(
        scope.get(),
        scope.get()
    )
}
