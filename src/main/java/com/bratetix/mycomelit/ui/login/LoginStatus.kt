/*
 * Sealed set of login states the fragment switches on: in progress, succeeded, or failed with an
 * error code and a message resource.
 */
package com.bratetix.mycomelit.ui.login

import androidx.annotation.StringRes

sealed class LoginStatus {
    object Ongoing : LoginStatus()
    object Success : LoginStatus()
    data class Failed(val errorCode: Int, @StringRes val errorResId: Int) : LoginStatus()
}
