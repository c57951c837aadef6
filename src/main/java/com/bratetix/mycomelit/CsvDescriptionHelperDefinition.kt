/*
 * Koin definition that takes the Resources of the Android context registered with Koin and wraps
 * them in a new CsvDescriptionHelper, ignoring parameters.
 */
package com.bratetix.mycomelit

import android.content.res.Resources
import com.bratetix.mycomelit.logic.csv.CsvDescriptionHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CsvDescriptionHelperDefinition : Function2<Scope, ParametersHolder, CsvDescriptionHelper> {
    override fun invoke(scope: Scope, params: ParametersHolder): CsvDescriptionHelper {
        // Strings and other resources reflect whatever context Koin was started with.
        val resources: Resources = scope.androidContext().getResources()
        return CsvDescriptionHelper(resources)
    }
}
