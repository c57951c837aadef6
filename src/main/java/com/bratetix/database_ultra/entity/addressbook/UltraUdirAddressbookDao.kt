/*
 * Room data access object for the UDIR address book item table, whose rows are tied to an address
 * book by an addressbookId. Items can be inserted, updated and deleted singly or in lists. They
 * can also be deleted by id, by parent address book, by status, or by parent and status together.
 * Items are read either once as a list or observed as a Flow that Room re-emits on table changes.
 */
package com.bratetix.database_ultra.entity.addressbook

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UltraUdirAddressbookDao {

    @Insert
    abstract suspend fun insert(addressbookRows: List<UltraUdirAddressbookEntity>)

    @Insert
    abstract suspend fun insert(addressbookRow: UltraUdirAddressbookEntity)

    @Update
    abstract suspend fun update(addressbookRows: List<UltraUdirAddressbookEntity>)

    @Delete
    abstract suspend fun delete(addressbookRow: UltraUdirAddressbookEntity)

    @Delete
    abstract suspend fun delete(addressbookRows: List<UltraUdirAddressbookEntity>)

    @Query(ULTRA_DELETE_UDIR_ADDRESSBOOK_ITEM_BY_ID)
    abstract suspend fun deleteById(id: Long)

    @Query(ULTRA_DELETE_UDIR_SPECIFIC_ADDRESSBOOK)
    abstract suspend fun deleteByAddressbookId(addressbookId: Long)

    /**
     * Unlike every other method here, this one is not suspend. By default Room throws if it runs
     * on the main thread, so callers must call it from a background thread.
     */
    @Query(ULTRA_DELETE_UDIR_ALL_ADDRESSBOOK_ITEMS_BY_STATUS)
    abstract fun deleteByStatus(status: UltraRowStatusEntity)

    @Query(ULTRA_READ_UDIR_SPECIFIC_ADDRESSBOOK_ITEM)
    abstract suspend fun readAddressbookItem(id: Long): UltraUdirAddressbookEntity?

    @Query(ULTRA_READ_UDIR_SPECIFIC_ADDRESSBOOK)
    abstract suspend fun readAddressbookItems(addressbookId: Long): List<UltraUdirAddressbookEntity>

    /**
     * Shares its query with readAddressbookItems. This version keeps emitting a fresh list
     * whenever the table changes instead of returning one snapshot.
     */
    @Query(ULTRA_READ_UDIR_SPECIFIC_ADDRESSBOOK)
    abstract fun getAddressbook(addressbookId: Long): Flow<List<UltraUdirAddressbookEntity>>

    /**
     * The parameter list alone separates this overload from the other delete methods. Both
     * arguments are bound into the query by name.
     */
    @Query(ULTRA_DELETE_UDIR_ADDRESSBOOK_ITEM_BY_STATUS)
    abstract suspend fun delete(addressbookId: Long, status: UltraRowStatusEntity)

    @Query(ULTRA_DELETE_ALL_UDIR_ADDRESSBOOK_ITEMS)
    abstract suspend fun delete()
}
