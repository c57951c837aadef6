/*
 * Koin factory that builds NearbyDevicesViewModel from a device repository and an adapter resolved
 * from the scope.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.nearby.NearbyDevicesViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NearbyDevicesViewModelFactory : Function2<Scope, ParametersHolder, NearbyDevicesViewModel> {
    override fun invoke(it: Scope, params: ParametersHolder): NearbyDevicesViewModel = NearbyDevicesViewModel(
		deviceRepository = it.get(),
		adapter = it.get(),
		pckManager = it.androidContext().getPackageManager(),
		pckName = it.androidContext().getPackageName(),
	)
}
