/*
 * Room data access object for upb_addressbook_table. It reads rows by row id or by parent address
 * book id, observes one address book as a Flow, and inserts or updates rows by replacing any that
 * conflict. It deletes by row, by list, by status, by address book, by both, or all at once. Every
 * method carries @Transaction, so a list write commits or rolls back as a whole.
 */
package com.bratetix.database_ultra.entity.addressbook

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UltraUltoAddressbookDao {

    /**
     * Returns null when no row has that id.
     */
    @Transaction
    @Query("SELECT * FROM upb_addressbook_table WHERE id = :id")
    abstract suspend fun readAddressbook(id: Long): UltraUltoAddressbookEntity?

    @Transaction
    @Query("SELECT * FROM upb_addressbook_table WHERE addressbook_id = :addressbookId")
    abstract suspend fun readAddressbookItems(addressbookId: Long): List<UltraUltoAddressbookEntity>

    /**
     * Emits a fresh list each time the table changes while it is collected, and an empty list when
     * the address book has no rows.
     */
    @Transaction
    @Query("SELECT * FROM upb_addressbook_table WHERE addressbook_id = :addressbookId")
    abstract fun getAddressbook(addressbookId: Long): Flow<List<UltraUltoAddressbookEntity>>

    /**
     * With REPLACE, a row that clashes on its primary key or on a unique column is deleted and the
     * new one takes its place.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(addressbookRow: UltraUltoAddressbookEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(addressbookRows: List<UltraUltoAddressbookEntity>)

    /**
     * Rows are matched by primary key, and rows whose id is not in the table are skipped.
     */
    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(addressbookRows: List<UltraUltoAddressbookEntity>)

    @Transaction
    @Delete
    abstract suspend fun delete(addressbookRow: UltraUltoAddressbookEntity)

    /**
     * Removes matching rows across every address book.
     */
    @Transaction
    @Query("DELETE FROM upb_addressbook_table WHERE status = :status")
    abstract suspend fun deleteByStatus(status: UltraRowStatusEntity)

    @Transaction
    @Query("DELETE FROM upb_addressbook_table WHERE addressbook_id = :addressbookId")
    abstract suspend fun deleteByAddressbookId(addressbookId: Long)

    @Transaction
    @Query("DELETE FROM upb_addressbook_table WHERE id = :id")
    abstract suspend fun deleteById(id: Long)

    /**
     * Deletes only rows that match both the address book and the status.
     */
    @Transaction
    @Query("DELETE FROM upb_addressbook_table WHERE addressbook_id = :addressbookId AND status = :status")
    abstract suspend fun delete(addressbookId: Long, status: UltraRowStatusEntity)

    @Transaction
    @Delete
    abstract suspend fun delete(addressbookRows: List<UltraUltoAddressbookEntity>)

    /**
     * Clears the whole table.
     */
    @Transaction
    @Query("DELETE FROM upb_addressbook_table")
    abstract suspend fun delete()
}
