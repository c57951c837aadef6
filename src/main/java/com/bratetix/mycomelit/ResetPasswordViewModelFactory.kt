/*
 * Koin factory that constructs ResetPasswordViewModel from a user network repository and a
 * connectivity manager, both resolved by type from the scope; the parameters are ignored.
 */
package com.bratetix.mycomelit

import com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordViewModelFactory : Function2<Scope, ParametersHolder, ResetPasswordViewModel> {
    override fun invoke(it: Scope, params: ParametersHolder): ResetPasswordViewModel = ResetPasswordViewModel(
		userNetworkRepository = it.get(),
		connectivityManager = it.get(),
	)
}
