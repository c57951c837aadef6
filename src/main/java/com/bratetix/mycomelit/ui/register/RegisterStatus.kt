package com.bratetix.mycomelit.ui.register

import android.os.Bundle

/**
 * Values of registerStatus.
 *
 * - Init Initial state.
 * - Ongoing Registration in progress.
 * - Success Registration succeeded.
 * - Failed Registration failed.
 */
sealed class RegisterStatus {
    object Init: RegisterStatus()
    object Ongoing: RegisterStatus()
    /**
     * The bundle becomes the navigation arguments for the privacy policy screen.
     */
    data class Success(val bundle: Bundle): RegisterStatus()
    /**
     * The fragment displays only errorResId.
     */
    data class Failed(val errorCode: Int, val errorResId: Int): RegisterStatus()
}
