/*
 * States that SplashViewModel posts during the profile check. Failed carries a string resource id
 * for the error text.
 */
package com.bratetix.mycomelit.ui.splash

import androidx.annotation.StringRes

sealed class UpdateProfileStatus {
    object Init : UpdateProfileStatus()
    object Ongoing : UpdateProfileStatus()
    object UserInput : UpdateProfileStatus()
    object Success : UpdateProfileStatus()
    data class Failed(@StringRes val errorResId: Int) : UpdateProfileStatus()
}
