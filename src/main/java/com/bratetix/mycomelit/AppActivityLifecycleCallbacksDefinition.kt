/*
 * Koin definition that creates a new AppActivityLifecycleCallbacks with its no-argument
 * constructor on each call, using neither scope nor parameters.
 */
package com.bratetix.mycomelit

import com.bratetix.extensions.lifecycle.AppActivityLifecycleCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppActivityLifecycleCallbacksDefinition : Function2<Scope, ParametersHolder, AppActivityLifecycleCallbacks> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppActivityLifecycleCallbacks {
        return AppActivityLifecycleCallbacks()
    }
}
