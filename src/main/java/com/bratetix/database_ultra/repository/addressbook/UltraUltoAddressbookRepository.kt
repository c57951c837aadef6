/*
 * Implements the addressbook repository for UltraUltoAddressbookItem by converting models to DAO
 * entities with toEntity and back with toModel. add and updateStatus store a hash from toHash on a
 * copy of each row, while plain update keeps the hash the caller passed in. Deletes go straight to
 * the matching DAO call. Reads come back either as a Flow, which re-maps each emitted list, or as
 * a one-shot result.
 */
package com.bratetix.database_ultra.repository.addressbook

import com.bratetix.database_ultra.datamapper.toEntity
import com.bratetix.database_ultra.datamapper.toModel
import com.bratetix.database_ultra.entity.addressbook.UltraUltoAddressbookDao
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UltraUltoAddressbookRepository(
    private val ultoAddressbookDao: UltraUltoAddressbookDao
) : UltraUxyAddressbookRepository<UltraUltoAddressbookItem>() {

    override suspend fun add(rows: List<UltraUltoAddressbookItem>) {
        // Generate hash
        val items = rows.map { it.copy(hash = it.toHash()) }
        // The hash is set on the copies before conversion, so the stored entities carry it and the
        // caller's list is left unchanged.
        ultoAddressbookDao.insert(items.map { it.toEntity() })
    }

    override suspend fun update(rows: List<UltraUltoAddressbookItem>) {
        // Passes false, so the hash on each row is stored exactly as given; only updateStatus asks
        // for rehashing.
        update(rows, false)
    }

    override suspend fun updateStatus(
        rows: List<UltraUltoAddressbookItem>,
        status: UltraRowStatus
    ) {
        // The copy already has the new status when the private update hashes it, so the stored
        // hash is computed from the updated row.
        update(rows.map { it.copy(status = status) }, true)
    }

    private suspend fun update(
        rows: List<UltraUltoAddressbookItem>,
        generateHash: Boolean = false
    ) {
        ultoAddressbookDao.update(
            (if (generateHash)
                rows.map { it.copy(hash = it.toHash()) }
            else rows).map { it.toEntity() }
        )
    }

    override suspend fun delete() {
        ultoAddressbookDao.delete()
    }

    override suspend fun delete(addressbookId: Long) {
        ultoAddressbookDao.deleteByAddressbookId(addressbookId)
    }

    override suspend fun delete(rows: List<UltraUltoAddressbookItem>) {
        ultoAddressbookDao.delete(rows.map { it.toEntity() })
    }

    override suspend fun deleteByStatus(status: UltraRowStatus) {
        ultoAddressbookDao.deleteByStatus(status.toEntity())
    }

    override fun getAddressbookItems(addressbookId: Long): Flow<List<UltraUltoAddressbookItem>> =
        ultoAddressbookDao.getAddressbook(addressbookId).map { entities -> entities.map { it.toModel() } }

    /**
     * A null from the DAO stays null, because the safe call skips toModel.
     */
    override suspend fun readAddressbookItem(id: Long): UltraUltoAddressbookItem? =
        ultoAddressbookDao.readAddressbook(id)?.toModel()

    /**
     * Unlike getAddressbookItems this returns a single list, not a Flow; when withId is false,
     * every item comes back with id and addressbookId set to 0L.
     */
    override suspend fun readAddressbookItems(
        addressbookId: Long,
        withId: Boolean
    ): List<UltraUltoAddressbookItem> =
        ultoAddressbookDao
            .readAddressbookItems(addressbookId)
            .map {
                if (withId) {
                    it.toModel()
                } else {
                    // Reset the ids
                    it
                        .toModel()
                        .copy(
                            id = 0L,
                            addressbookId = 0L
                        )
                }
            }
}
