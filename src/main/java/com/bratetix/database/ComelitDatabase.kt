/*
 * Room database holding the downloads table, exposed as a lazily built process-wide singleton.
 * getInstance uses double-checked locking on the volatile instance and builds from the application
 * context. The builder registers the version 1 to 2 migration, falls back to destructive
 * recreation when no migration path matches, and logs create, open and destructive-migration
 * events.
 */
package com.bratetix.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bratetix.database.entity.MyDownloadDao
import com.bratetix.database.entity.MyDownloadEntity
import com.bratetix.logging.Log

@Database(
    entities = [
        MyDownloadEntity::class
    ],
    version = 2,
    exportSchema = true,
    autoMigrations = [
    ],
    views = [
    ]
)

abstract class ComelitDatabase : RoomDatabase() {

    abstract fun downloadDao(): MyDownloadDao

    companion object {
        @Volatile
        private var sInstance: ComelitDatabase? = null

        /**
         * The first null check skips the lock on the fast path; the second, inside synchronized,
         * stops two threads that both saw null from building two databases.
         */
        fun getInstance(context: Context): ComelitDatabase {
            val instance = sInstance ?: synchronized(this) {
                // The application context keeps the singleton from holding a shorter-lived
                // context.
                sInstance ?: buildDatabase(context.applicationContext).also { sInstance = it }
            }
            return instance
        }

        private fun buildDatabase(context: Context): ComelitDatabase {
            return Room.databaseBuilder(
                context,
                ComelitDatabase::class.java,
                "comelit_database.db"
            )
                .addMigrations(MIGRATION_1_2)
                .fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        Log.i(TAG, "onCreate $db")
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        Log.i(TAG, "onOpen $db")
                    }

                    // Called when Room wipes and recreates the schema because no migration path
                    // matched.
                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                        Log.e(TAG, "onDestructiveMigration $db")
                    }

                })
                .fallbackToDestructiveMigration()
                .build()
        }

        const val TAG = "ComelitDb"
    }
}

/**
 * Moves from version 1 to 2 by dropping five tables not listed as entities; each DROP TABLE throws
 * if that table is absent.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Ble Device
        database.execSQL("DROP TABLE `site`")
        database.execSQL("DROP TABLE `ble_device`")

        // Ulto Addressbook
        database.execSQL("DROP TABLE `ulto_addressbook`")
        database.execSQL("DROP TABLE `udir_addressbook`")
        database.execSQL("DROP TABLE `addressbook`")
    }
}
