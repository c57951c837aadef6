/*
 * Holds the Long row keys that one delete entry names, defaulting to none.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

data class UltoDeleteRowsRequestRule(

    var rows: List<Long> = listOf()

)
