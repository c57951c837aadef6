/*
 * Passes address book items to and from a DAO, converting model items to entities with toEntity on
 * writes and entities back to models with toModel on reads. The repository holds no state of its
 * own; the list read stays a Flow so that conversion happens on each emission.
 */
package com.bratetix.database_ultra.repository.addressbook

import com.bratetix.database_ultra.datamapper.toEntity
import com.bratetix.database_ultra.datamapper.toModel
import com.bratetix.database_ultra.entity.addressbook.UltraAddressbookDao
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UltraAddressbookRepository(
    private val addressbookDao: UltraAddressbookDao
) {
    /**
     * Returns the Long from the DAO insert unchanged.
     */
    suspend fun insert(item: UltraAddressbookItem): Long {
        return addressbookDao.insert(item.toEntity())
    }

    suspend fun insert(items: List<UltraAddressbookItem>) {
        addressbookDao.insert(items.map { it.toEntity() })
    }

    suspend fun update(item: UltraAddressbookItem) {
        addressbookDao.update(item.toEntity())
    }

    suspend fun deleteById(id: Long) {
        addressbookDao.deleteById(id)
    }

    suspend fun delete() {
        addressbookDao.delete()
    }

    suspend fun delete(macAddress: String) {
        addressbookDao.deleteByMacAddress(macAddress)
    }

    /**
     * The outer map runs on every list the DAO flow emits, and only while the flow is collected.
     */
    fun getOfflineAddressbook(): Flow<List<UltraAddressbookItem>> {
        return addressbookDao.getOfflineAddressbook().map {
            it.map { entity -> entity.toModel() }
        }
    }

    /**
     * A missing entry gives null rather than an exception, because toModel is skipped through the
     * safe call.
     */
    suspend fun readAddressbookByMacAddress(macAddress: String): UltraAddressbookItem? {
        val entity = addressbookDao.readBleAddressbookByMacAddress(macAddress)
        return entity?.toModel()
    }

    suspend fun readAddressbookById(id: Long): UltraAddressbookItem? {
        val entity = addressbookDao.readBleAddressbookById(id)
        return entity?.toModel()
    }
}
