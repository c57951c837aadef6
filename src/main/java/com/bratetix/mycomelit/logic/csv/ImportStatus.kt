/*
 * Models a CSV import as one of four states: Init, Ongoing, Success carrying the parsed
 * addressbook items, or Error carrying an error id.
 */
package com.bratetix.mycomelit.logic.csv

import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem

/**
 * The status of the CSV file import.
 */
sealed class ImportStatus {
    object Init : ImportStatus()
    object Ongoing : ImportStatus()
    data class Success(val items: List<UltraUxyAddressbookItem>) : ImportStatus()
    data class Error(val errId: Int) : ImportStatus()
}
