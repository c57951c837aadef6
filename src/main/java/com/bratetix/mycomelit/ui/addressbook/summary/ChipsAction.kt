/*
 * Chip choice: ALL shows every row, while MODIFIED hides rows in SYNC status.
 */
package com.bratetix.mycomelit.ui.addressbook.summary

enum class ChipsAction {
    ALL,
    MODIFIED
}
