/*
 * Koin factory that builds WebPortalViewModel from mRepo and five managers (connectivity, user,
 * environment, notification and localization), all resolved by type from the scope; the parameters
 * are unused.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.web.WebPortalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebPortalViewModelFactory : Function2<Scope, ParametersHolder, WebPortalViewModel> {
    override fun invoke(it: Scope, params: ParametersHolder): WebPortalViewModel = WebPortalViewModel(
		connectivityManager = it.get(),
		mRepo = it.get(),
		userManager = it.get(),
		environmentManager = it.get(),
		appNotificationManager = it.get(),
		localizationManager = it.get(),
	)
}
