/*
 * Models the stages of a save flow as a sealed hierarchy; only UpdateUnlink and Failed carry data,
 * a message or a string resource.
 */
package com.bratetix.mycomelit.ui.device.add

import androidx.annotation.StringRes

sealed class SaveStatus {
    object Init : SaveStatus()
    object Ongoing : SaveStatus()
    data class UpdateUnlink(val unlinkMessage: String) : SaveStatus()
    object Success : SaveStatus()
    object Abort : SaveStatus()
    data class Failed(@StringRes val errorResId: Int) : SaveStatus()
}
