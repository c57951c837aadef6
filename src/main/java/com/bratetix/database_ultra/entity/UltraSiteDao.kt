/*
 * Room generates access to the ultra_sites table from these declarations: a Flow and a blocking
 * list read of all sites, a lookup by siteName, and suspend inserts, deletes and updates.
 * Entity-based deletes and updates match rows by the primary key declared on UltraSiteEntity, and
 * inserts replace any row with the same key.
 */
package com.bratetix.database_ultra.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UltraSiteDao {

    @Transaction
    @Query("SELECT * FROM ultra_sites")
    abstract fun getSites(): Flow<List<UltraSiteEntity>>

    /**
     * Not suspend, so the query runs synchronously on whichever thread calls it.
     */
    @Transaction
    @Query("SELECT * FROM ultra_sites")
    abstract fun readSites(): List<UltraSiteEntity>

    /**
     * Returns null when no site has this name; with duplicate names only the first row read is
     * returned.
     */
    @Transaction
    @Query("SELECT * FROM ultra_sites WHERE siteName = :name")
    abstract suspend fun readSiteByName(name: String): UltraSiteEntity?

    @Transaction
    @Query("DELETE FROM ultra_sites")
    abstract suspend fun delete()

    @Transaction
    @Delete(entity = UltraSiteEntity::class)
    abstract suspend fun delete(siteEntity: UltraSiteEntity)

    @Transaction
    @Delete(entity = UltraSiteEntity::class)
    abstract suspend fun delete(siteEntities: List<UltraSiteEntity>)

    /**
     * Deletes by siteAuthenticationId rather than by name, the same column ultra_ble_devices uses
     * to group devices by site.
     */
    @Transaction
    @Query("DELETE FROM ultra_sites WHERE siteAuthenticationId = :siteId")
    abstract suspend fun delete(siteId: String)

    /**
     * A conflicting key removes the old row and writes the new one in its place.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(siteEntity: List<UltraSiteEntity>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(siteEntity: UltraSiteEntity)

    @Transaction
    @Update(entity = UltraSiteEntity::class)
    abstract suspend fun update(siteEntity: List<UltraSiteEntity>)

}
