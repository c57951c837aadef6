/*
 * Three states of a profile save request, set by UpdateProfileViewModel.
 */
package com.bratetix.mycomelit.ui.profile

sealed class UpdateStatus {
    object Ongoing : UpdateStatus()
    object Success : UpdateStatus()
    object Failed : UpdateStatus()
}
