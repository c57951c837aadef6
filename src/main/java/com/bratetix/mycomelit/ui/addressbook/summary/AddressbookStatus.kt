/*
 * Wraps the list the screen shows; Set is the only case defined here.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

import com.bratetix.database_ultra.model.UltraResourceList

sealed class AddressbookStatus(open val items: List<UltraResourceList>) {

    data class Set(override val items: List<UltraResourceList>) : AddressbookStatus(items)
}
