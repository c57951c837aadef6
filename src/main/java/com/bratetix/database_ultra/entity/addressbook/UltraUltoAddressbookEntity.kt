/*
 * Room entity for one address book entry, stored as one table row with a column per constructor
 * property.
 */
package com.bratetix.database_ultra.entity.addressbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name is taken from the UltoAddressbook.TABLE_NAME constant.
 */
@Entity(
    tableName = UltoAddressbook.TABLE_NAME,
)
/**
 * With id left at its default 0, Room assigns a new key on insert; only addressbookId sets its
 * column name, and the other columns use the property names.
 */
data class UltraUltoAddressbookEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo("addressbook_id")
    val addressbookId: Long,
    val status: UltraRowStatusEntity,
    val kr: Long,
    val logicalAddress: String,
    val name: String,
    val password: String,
    val rfidCode: String,
    val visible: Boolean,
    val mapsImage: Long,
    val relayId: Long,
    val remoteServer: String,
    val logo: Long,
    val sbcAddress: Long,
    val sbcTopAddress: Long,
    val indirectAddress: String,
    val secondName: String,
    val description: String,
    val uuid: Long,
    val position: Long,
    val hash: String,
    val error: Boolean,
)
