/*
 * States of an addressbook update, some carrying an error id or a list of UltraUxyAddressbookItem.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem

sealed class UpdateStatus {
    object Init : UpdateStatus()
    object Empty : UpdateStatus()
    data class Error(val errId: Int) : UpdateStatus()
    object Success : UpdateStatus()
    /**
     * Ready and Ongoing both carry an item list, and only their class tells them apart.
     */
    data class Ready(val items: List<UltraUxyAddressbookItem>) : UpdateStatus()
    data class Ongoing(val items: List<UltraUxyAddressbookItem>) : UpdateStatus()
}
