/*
 * Koin factory that assembles DevicesListViewModel from eight dependencies resolved by type from
 * the scope, plus the package manager and package name.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.device.DevicesListViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DevicesListViewModelFactory : Function2<Scope, ParametersHolder, DevicesListViewModel> {
    override fun invoke(it: Scope, params: ParametersHolder): DevicesListViewModel = DevicesListViewModel(
		syncRepository = it.get(),
		userManager = it.get(),
		addressbookRepository = it.get(),
		deviceRepository = it.get(),
		siteRepository = it.get(),
		resourceNetworkRepository = it.get(),
		jfsNetworkRepository = it.get(),
		adapter = it.get(),
		pckManager = it.androidContext().getPackageManager(),
		pckName = it.androidContext().getPackageName(),
	)
}
