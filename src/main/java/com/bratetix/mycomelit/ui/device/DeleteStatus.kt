/*
 * Delete progress states, from idle through running to success, or failure with an error string
 * resource.
 */
package com.bratetix.mycomelit.ui.device

import androidx.annotation.StringRes

sealed class DeleteStatus {
    object Init : DeleteStatus()
    object Ongoing : DeleteStatus()
    object Success : DeleteStatus()
    data class Failed(@StringRes val errorResId: Int) : DeleteStatus()
}
