/*
 * Models a sync's progress as four states; only a failure carries a string resource id to display.
 */
package com.bratetix.mycomelit.ui.site.add

import androidx.annotation.StringRes

/**
 * Sealed class: Init, Ongoing, Success, Failed
 */
sealed class SyncStatus {
    object Init : SyncStatus()
    object Ongoing : SyncStatus()
    object Success : SyncStatus()
    data class Failed(@StringRes val errorResId: Int) : SyncStatus()
}
