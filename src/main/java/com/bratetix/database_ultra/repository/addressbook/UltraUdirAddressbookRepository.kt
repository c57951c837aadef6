/*
 * Stores, updates, removes and reads address book rows through a DAO, converting items to entities
 * with toEntity and back with toModel. Each write hands its whole list to the DAO in a single
 * call. add always sets a new hash from toHash, the status update sets status and then rehashes,
 * and a plain update keeps whatever hash the items already carry. Reads return either a Flow that
 * remaps every emitted list or a one-shot suspend result.
 */
package com.bratetix.database_ultra.repository.addressbook

import com.bratetix.database_ultra.datamapper.toEntity
import com.bratetix.database_ultra.datamapper.toModel
import com.bratetix.database_ultra.entity.addressbook.UltraUdirAddressbookDao
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UltraUdirAddressbookRepository(
    private val udirAddressbookDao: UltraUdirAddressbookDao
) : UltraUxyAddressbookRepository<UltraUdirAddressbookItem>() {

    override suspend fun add(rows: List<UltraUdirAddressbookItem>) {
        // Generate hash for each newly added item
        val newHashedRows = rows.map {
            it.copy(hash = it.toHash())
        }

        udirAddressbookDao.insert(newHashedRows.map { it.toEntity() })
    }

    override suspend fun update(rows: List<UltraUdirAddressbookItem>) {
        // No new hash is set here, so the stored hash stays as the caller's items have it.
        update(rows = rows, generateHash = false)
    }

    override suspend fun updateStatus(
        rows: List<UltraUdirAddressbookItem>,
        status: UltraRowStatus
    ) {
        // The status is copied in before hashing, so toHash runs on items that already carry the
        // new status.
        val changedStatusItems = rows.map { it.copy(status = status) }
        update(rows = changedStatusItems, generateHash = true)
    }

    /**
     * Both public update paths end here; generateHash decides whether hashes are replaced before
     * the DAO call.
     */
    private suspend fun update(rows: List<UltraUdirAddressbookItem>, generateHash: Boolean = false) {
        var changedItems = rows

        if (generateHash) {
            changedItems = changedItems.map {  item ->
                item.copy(hash = item.toHash())
            }
        }

        udirAddressbookDao.update(changedItems.map { it.toEntity() })
    }

    override suspend fun delete() {
        udirAddressbookDao.delete()
    }

    override suspend fun delete(addressbookId: Long) {
        udirAddressbookDao.deleteByAddressbookId(addressbookId = addressbookId)
    }

    override suspend fun delete(rows: List<UltraUdirAddressbookItem>) {
        udirAddressbookDao.delete(rows.map { it.toEntity() })
    }

    override suspend fun deleteByStatus(status: UltraRowStatus) {
        udirAddressbookDao.deleteByStatus(status = status.toEntity())
    }

    /**
     * Each list the DAO flow emits is converted item by item, so callers see model updates for as
     * long as they collect.
     */
    override fun getAddressbookItems(addressbookId: Long): Flow<List<UltraUdirAddressbookItem>> {
        return udirAddressbookDao.getAddressbook(addressbookId).map { items ->
            items.map { it.toModel() }
        }
    }

    override suspend fun readAddressbookItem(id: Long): UltraUdirAddressbookItem? {
        return udirAddressbookDao.readAddressbookItem(id = id)?.toModel()
    }

    override suspend fun readAddressbookItems(addressbookId: Long, withId: Boolean): List<UltraUdirAddressbookItem> {
        return udirAddressbookDao.readAddressbookItems(addressbookId = addressbookId).map { item ->
            if (withId) {
                item.toModel()
            } else {
                item.toModel().copy(
                    id = 0,
                    addressbookId = 0L
                )
            }
        }
    }
}
