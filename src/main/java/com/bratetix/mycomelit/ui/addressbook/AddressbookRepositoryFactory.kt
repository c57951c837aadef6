/*
 * Picks the addressbook repository matching a BLE device type. It holds a general addressbook
 * repository and two typed ones. getUxyAddressbookRepository returns either typed one under the
 * common UltraUxyAddressbookRepository type.
 */
package com.bratetix.mycomelit.ui.addressbook

import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.database_ultra.repository.addressbook.UltraUdirAddressbookRepository
import com.bratetix.database_ultra.repository.addressbook.UltraUltoAddressbookRepository
import com.bratetix.database_ultra.repository.addressbook.UltraUxyAddressbookRepository

class AddressbookRepositoryFactory(
    val addressbookRepository: UltraAddressbookRepository,
    private val udirAddressbookRepository: UltraUdirAddressbookRepository,
    private val ultoAddressbookRepository: UltraUltoAddressbookRepository
) {

    /**
     * The ULTO device type gets the ulto repository. Every other device type falls through to the
     * udir repository, so no type is left without a repository.
     */
    fun getUxyAddressbookRepository(type: UltraBleDeviceType): UltraUxyAddressbookRepository<UltraUxyAddressbookItem> {
        return when (type) {
            UltraBleDeviceType.ULTO -> ultoAddressbookRepository as UltraUxyAddressbookRepository<UltraUxyAddressbookItem>
            else -> udirAddressbookRepository as UltraUxyAddressbookRepository<UltraUxyAddressbookItem>
        }
    }
}
