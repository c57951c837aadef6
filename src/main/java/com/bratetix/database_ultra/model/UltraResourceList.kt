package com.bratetix.database_ultra.model

/**
 * Common parent of the rows the device and address book lists show: sites, devices, address books,
 * their items and the alphabetical section headers.
 */
open class UltraResourceList(open val name: String, description: String) {
    open val siteAuthenticationId: String? = null
}
