/*
 * Room data access object for the address book table. It offers suspend insert, update and delete
 * calls by entity, list, MAC address or id, and single-row reads that return null when no row
 * matches. It also exposes a Flow of offline address books that Room re-emits whenever the table
 * changes.
 */
package com.bratetix.database_ultra.entity.addressbook

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UltraAddressbookDao {

    /**
     * Returns the row id that Room assigns. With the default abort strategy, inserting a second
     * row with the same non-null uuid throws instead of replacing the existing row.
     */
    @Insert
    abstract suspend fun insert(addressbook: UltraAddressbookEntity): Long

    @Insert
    abstract suspend fun insert(addressbooks: List<UltraAddressbookEntity>)

    @Update
    abstract suspend fun update(addressbook: UltraAddressbookEntity)

    @Delete
    abstract suspend fun delete(addressbook: UltraAddressbookEntity)

    @Delete
    abstract suspend fun delete(addressbooks: List<UltraAddressbookEntity>)

    /**
     * Bound to the macAddress parameter by name. If no row matches, nothing is deleted and no
     * error is raised.
     */
    @Query(ULTRA_DELETE_ADDRESS_BOOK_QUERY)
    abstract suspend fun deleteByMacAddress(macAddress: String)

    @Query(ULTRA_DELETE_ADDRESS_BOOK_BY_ID_QUERY)
    abstract suspend fun deleteById(id: Long)

    @Query(ULTRA_READ_ADDRESSBOOK_QUERY)
    abstract suspend fun readBleAddressbookByMacAddress(macAddress: String): UltraAddressbookEntity?

    @Query(ULTRA_READ_ADDRESSBOOK_QUERY_BY_ID)
    abstract suspend fun readBleAddressbookById(id: Long): UltraAddressbookEntity?

    @Query(ULTRA_READ_OFFLINE_BLE_ADDRESSBOOK_QUERY)
    abstract fun getOfflineAddressbook(): Flow<List<UltraAddressbookEntity>>

    /**
     * Takes no arguments, unlike the entity and list delete overloads, so it does not match rows
     * by key.
     */
    @Query(ULTRA_DELETE_ALL)
    abstract suspend fun delete()
}
