/*
 * Defines three distinct integer constants, grouped in one object as type codes.
 */
package com.bratetix.mycomelit.ui.addressbook.summary.adapter

object TypeLayoutAdapter {
    const val UDIR = 333
    const val SECTION = 444
    const val ULTO = 666
}
