/*
 * Koin definition that builds a NavigationHistoryManager with its no-argument constructor, using
 * neither the scope nor the passed parameters.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.web.NavigationHistoryManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationHistoryManagerDefinition : Function2<Scope, ParametersHolder, NavigationHistoryManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationHistoryManager {
        return NavigationHistoryManager()
    }
}
