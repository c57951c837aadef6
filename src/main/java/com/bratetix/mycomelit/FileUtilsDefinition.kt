/*
 * Koin definition that wraps the Android context registered with Koin in a new FileUtils on every
 * invocation, ignoring any passed parameters.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.utils.FileUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FileUtilsDefinition : Function2<Scope, ParametersHolder, FileUtils> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileUtils {
        return FileUtils(scope.androidContext())
    }
}
