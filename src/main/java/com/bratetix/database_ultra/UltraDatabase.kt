/*
 * Declares the Room database for this module: one abstract accessor per DAO, covering sites, BLE
 * devices and three address book tables, plus the file name used to store the database.
 */
package com.bratetix.database_ultra

import androidx.room.RoomDatabase
import com.bratetix.database_ultra.entity.UltraBleDeviceDao
import com.bratetix.database_ultra.entity.UltraSiteDao
import com.bratetix.database_ultra.entity.addressbook.UltraAddressbookDao
import com.bratetix.database_ultra.entity.addressbook.UltraUdirAddressbookDao
import com.bratetix.database_ultra.entity.addressbook.UltraUltoAddressbookDao

abstract class UltraDatabase : RoomDatabase() {
    abstract fun siteDao(): UltraSiteDao
    abstract fun bleDeviceDao(): UltraBleDeviceDao
    abstract fun addressbookDao(): UltraAddressbookDao
    abstract fun ultoAddressbookDao(): UltraUltoAddressbookDao
    abstract fun udirAddressbookDao(): UltraUdirAddressbookDao

    companion object {
        /**
         * Kept as a compile-time constant so callers can use the same database file name wherever
         * the database is built or opened.
         */
        const val NAME = "database_ultra.db"
    }
}
