/*
 * Closed set of request outcomes; Failed carries an error resource id, HashMismatch carries the
 * mismatching addressbook items, and the other four states carry no data.
 */
package com.bratetix.mycomelit.ui.addressbook.check

import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem

sealed class RequestStatus {
    data class Failed(val errorResId: Int) : RequestStatus()
    data class HashMismatch(val mismatch: List<UltraUxyAddressbookItem>) : RequestStatus()
    object SizeMismatch : RequestStatus()
    object Success : RequestStatus()
    object Ongoing : RequestStatus()
    object Init : RequestStatus()
}
