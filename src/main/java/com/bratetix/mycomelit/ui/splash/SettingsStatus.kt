/*
 * Reports a settings load as running, succeeded or failed; SplashActivity sends success to main
 * and failure to login.
 */
package com.bratetix.mycomelit.ui.splash

import androidx.annotation.StringRes

/**
 * Sealed class: Ongoing, Success, Failed
 */
sealed class SettingsStatus {
    object Ongoing : SettingsStatus()
    object Success : SettingsStatus()
    data class Failed(@StringRes val errorResId: Int) : SettingsStatus()
}
