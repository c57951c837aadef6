package com.bratetix.database_ultra.entity.addressbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * SQLite treats nulls as distinct in a unique index, so any number of rows may leave uuid null. A
 * repeated non-null uuid makes the insert fail.
 */
@Entity(
    tableName = ULTRA_ADDRESSBOOK_TABLE,
    indices = [Index(ULTRA_COLUMN_UUID, unique = true)],
)
/**
 * The id defaults to 0 so that autoGenerate assigns a fresh key on insert. The new key is returned
 * by the DAO's single-row insert and is not written back into this immutable object.
 */
data class UltraAddressbookEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ULTRA_COLUMN_ID)
    val id: Long = 0,

    @ColumnInfo(name = ULTRA_COLUMN_NAME)
    val name: String,

    @ColumnInfo(name = ULTRA_COLUMN_TYPE)
    val type: UltraBleDeviceTypeEntity,

    @ColumnInfo(name = ULTRA_COLUMN_SUB_TYPE)
    val subType: UltraBleDeviceSubTypeEntity,

    @ColumnInfo(name = ULTRA_COLUMN_CARD_TYPE)
    val cardType: UltraBleDeviceCardTypeEntity,

    @ColumnInfo(name = ULTRA_COLUMN_ELECTRONIC_KEY_TYPE)
    val ecKeyType: UltraBleDeviceElectronicKeyEntity,

    @ColumnInfo(name = ULTRA_COLUMN_ACCESS_KEY_TYPE)
    val accessCodeLength: Int,

    @ColumnInfo(name = ULTRA_COLUMN_DEVICE_MAC_ADDRESS)
    val bleDeviceMacAddress: String?,

    @ColumnInfo(name = ULTRA_COLUMN_SORTING)
    val sorting: UltraAddressbookSortingEntity,

    @ColumnInfo(name = ULTRA_COLUMN_UUID)
    val uuid: String?,
)
