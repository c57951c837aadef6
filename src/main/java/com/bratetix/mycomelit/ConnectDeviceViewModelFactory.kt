/*
 * Koin factory that builds ConnectDeviceViewModel from three dependencies resolved by type from
 * the scope: the device repository, the addressbook repository and the user manager. Each it.get()
 * throws if no matching definition is registered.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.connection.ConnectDeviceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectDeviceViewModelFactory : Function2<Scope, ParametersHolder, ConnectDeviceViewModel> {
    override fun invoke(it: Scope, params: ParametersHolder): ConnectDeviceViewModel = ConnectDeviceViewModel(
		deviceRepository = it.get(),
		addressbookRepository = it.get(),
		userManager = it.get(),
	)
}
