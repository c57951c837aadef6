/*
 * Room generates the SQL access for the ultra_ble_devices table from these abstract declarations:
 * a Flow for observing all rows, suspend reads of the whole table or by deviceId32 or
 * siteAuthenticationId, and suspend writes. Inserts overwrite any row sharing a macAddress, while
 * entity deletes and updates find rows by that primary key, so passing an entity with a changed
 * MAC address to update touches no row; updateMacAddress changes it by uuid instead.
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
abstract class UltraBleDeviceDao {

    /**
     * Emits the full list again whenever the table changes, for as long as it is collected.
     */
    @Transaction
    @Query("SELECT * FROM ultra_ble_devices")
    abstract fun getBleDevices(): Flow<List<UltraBleDeviceEntity>>

    @Transaction
    @Query("SELECT * FROM ultra_ble_devices")
    abstract suspend fun readBleDevices(): List<UltraBleDeviceEntity>

    /**
     * Returns null when no row matches; if several rows share the deviceId32, only the first row
     * read is returned.
     */
    @Transaction
    @Query("SELECT * FROM ultra_ble_devices WHERE deviceId32 = :id32")
    abstract suspend fun readBleDeviceById32(id32: String): UltraBleDeviceEntity?

    @Transaction
    @Query("DELETE FROM ultra_ble_devices")
    abstract suspend fun delete()

    /**
     * Matches rows by macAddress only; other fields are ignored and a missing row is skipped
     * without error.
     */
    @Transaction
    @Delete(entity = UltraBleDeviceEntity::class)
    abstract suspend fun delete(bleDeviceEntity: UltraBleDeviceEntity)

    @Transaction
    @Delete(entity = UltraBleDeviceEntity::class)
    abstract suspend fun delete(bleDeviceEntities: List<UltraBleDeviceEntity>)

    /**
     * Removes every device of one site and leaves devices of other sites in place.
     */
    @Transaction
    @Query("DELETE FROM ultra_ble_devices WHERE siteAuthenticationId = :siteId")
    abstract suspend fun delete(siteId: String)

    /**
     * An existing row with the same macAddress is removed and the new one written, so every column
     * takes the new values.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(bleDevicesEntity: List<UltraBleDeviceEntity>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(bleDeviceEntity: UltraBleDeviceEntity)

    /**
     * Matches rows by macAddress; an entity whose MAC address is not stored changes nothing.
     */
    @Transaction
    @Update(entity = UltraBleDeviceEntity::class)
    abstract suspend fun update(bleDevicesEntity: List<UltraBleDeviceEntity>)

    @Transaction
    @Update(entity = UltraBleDeviceEntity::class)
    abstract suspend fun update(bleDeviceEntity: UltraBleDeviceEntity)

    @Transaction
    @Query("SELECT * FROM ultra_ble_devices WHERE siteAuthenticationId = :siteAuthenticationId")
    abstract suspend fun readBleDevicesBySiteId(siteAuthenticationId: String): List<UltraBleDeviceEntity>

    /**
     * Rewrites the primary key of every row with this uuid; if the new address already belongs to
     * another row, the key constraint makes the statement fail.
     */
    @Transaction
    @Query("UPDATE ultra_ble_devices SET macAddress = :macAddress WHERE uuid = :uuid")
    abstract suspend fun updateMacAddress(macAddress: String, uuid: String)
}
