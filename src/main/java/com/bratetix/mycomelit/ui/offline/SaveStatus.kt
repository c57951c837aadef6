/*
 * Lifecycle of one save: Init, then Ongoing, then Success with the stored item or Failed with an
 * error string resource.
 */
package com.bratetix.mycomelit.ui.offline

import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem

sealed class SaveStatus {
    object Init: SaveStatus()
    object Ongoing: SaveStatus()
    data class Success(val addressbookItem: UltraAddressbookItem): SaveStatus()
    data class Failed(val errorResId: Int): SaveStatus()
}
