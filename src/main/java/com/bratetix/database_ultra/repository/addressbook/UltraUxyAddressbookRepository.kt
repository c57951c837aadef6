/*
 * Declares the storage operations that an addressbook repository offers for any item type
 * extending UltraUxyAddressbookItem: batch add, update and delete, status changes, and reads
 * either as a Flow or as a one-shot list or single item.
 */
package com.bratetix.database_ultra.repository.addressbook

import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem

import kotlinx.coroutines.flow.Flow

abstract class UltraUxyAddressbookRepository<T: UltraUxyAddressbookItem> {

    abstract suspend fun add(rows: List<T>)

    abstract suspend fun update(rows: List<T>)

    abstract suspend fun updateStatus(rows: List<T>, status: UltraRowStatus)

    /**
     * Takes no filter, unlike the two delete overloads below.
     */
    abstract suspend fun delete()

    abstract suspend fun delete(addressbookId: Long)

    abstract suspend fun delete(rows: List<T>)

    abstract suspend fun deleteByStatus(status: UltraRowStatus)

    abstract fun getAddressbookItems(addressbookId: Long): Flow<List<T>>

    abstract suspend fun readAddressbookItem(id: Long): T?

    abstract suspend fun readAddressbookItems(addressbookId: Long, withId: Boolean = true): List<T>
}
