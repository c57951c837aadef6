/*
 * Room implementation of the app database, holding a single table, my_downloads, at schema version
 * 2. createOpenHelper gives RoomOpenHelper a delegate that creates, drops, validates and opens the
 * schema, and each of those steps notifies the registered callbacks except validation.
 * createInvalidationTracker watches my_downloads so that observing queries re-run after writes.
 * The single DAO is created lazily on first use and then shared.
 */
package com.bratetix.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratetix.database.entity.MyDownloadDao;
import com.bratetix.database.entity.MyDownloadDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ComelitDatabase_Impl extends ComelitDatabase {
  /**
   * Volatile, so the double-checked creation in downloadDao hands a fully built DAO to other
   * threads.
   */
  private volatile MyDownloadDao _myDownloadDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the schema version. The hashes passed after the delegate let RoomOpenHelper check
    // whether the stored schema still matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These columns and the documentId primary key must match onValidateSchema exactly, or the
        // next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_downloads` (`documentId` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `title` TEXT NOT NULL, `category` TEXT NOT NULL, `iconClassName` TEXT NOT NULL, `url` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`documentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper below, so later opens can
        // compare them. INSERT OR REPLACE on a fixed id keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35e2158774d641853d2b1217d41ca9b9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration, and callbacks are told only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `my_downloads`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored before invalidation tracking starts on it and before user callbacks
        // see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape: seven NOT NULL columns, documentId at primary-key position 1, and every
        // other column at 0 (not part of the key).
        final HashMap<String, TableInfo.Column> _columnsMyDownloads = new HashMap<String, TableInfo.Column>(7);
        _columnsMyDownloads.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloads.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloads.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloads.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloads.put("iconClassName", new TableInfo.Column("iconClassName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloads.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyDownloads.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyDownloads = new TableInfo("my_downloads", _columnsMyDownloads, _foreignKeysMyDownloads, _indicesMyDownloads);
        final TableInfo _existingMyDownloads = TableInfo.read(db, "my_downloads");
        // Any difference, such as a column that became nullable or a missing column, fails the
        // open with a message that shows both shapes.
        if (!_infoMyDownloads.equals(_existingMyDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "my_downloads(com.bratetix.database.entity.MyDownloadEntity).\n"
                  + " Expected:\n" + _infoMyDownloads + "\n"
                  + " Found:\n" + _existingMyDownloads);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35e2158774d641853d2b1217d41ca9b9", "06691fe985509fcae92ac2cfec88a06f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text-search shadow tables and no views to resolve to
    // my_downloads.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_downloads");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread. The delete runs inside a transaction, and cleanup
    // follows in finally.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `my_downloads`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the write-ahead log is checkpointed even when the delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reports no converters, so the map holds one entry with an empty list.
    _typeConvertersMap.put(MyDownloadDao.class, MyDownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so this method and the next return empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public MyDownloadDao downloadDao() {
    // Fast path without the lock once the DAO exists. The second null check under the lock stops
    // two threads from each building one.
    if (_myDownloadDao != null) {
      return _myDownloadDao;
    } else {
      synchronized(this) {
        if(_myDownloadDao == null) {
          _myDownloadDao = new MyDownloadDao_Impl(this);
        }
        return _myDownloadDao;
      }
    }
  }
}
