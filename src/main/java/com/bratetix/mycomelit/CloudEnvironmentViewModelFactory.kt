/*
 * Creates a CloudEnvironmentViewModel from one dependency resolved in the Koin scope plus four
 * service URLs read from string resources.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.environment.CloudEnvironmentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CloudEnvironmentViewModelFactory {
    /**
     * Reading the strings through androidContext() needs Koin started with an Android context, and
     * the URLs are fixed once the view model is built.
     */
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = CloudEnvironmentViewModel(
        scope.get(),
        scope.androidContext().getString(R.string.comelit_api_prod_url),
        scope.androidContext().getString(R.string.mycomelit_api_url),
        scope.androidContext().getString(R.string.mycomelit_portal_url),
        scope.androidContext().getString(R.string.mysites_portal_url)
    )
}
