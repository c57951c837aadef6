/*
 * Stores and loads UltraSiteEntity rows in the `site` table of a RoomDatabase, flattening each
 * entity and its optional nested UltraAddressEntity into one row of 24 columns. The constructor
 * prepares reusable insert, delete and update adapters plus two shared DELETE statements, all
 * bound to the same database. Every write is a suspending call that hands a Callable to
 * CoroutinesRoom.execute, which opens an explicit transaction, runs one statement or adapter, and
 * commits only if no exception escapes. Reads turn cursor rows back into entities in three ways: a
 * Flow that re-queries whenever `site` changes, a blocking list, and a suspending single lookup by
 * name. The bind indices in the adapters and the hard-coded cursor positions in the two list reads
 * depend on the exact column order written in their SQL text, so the SQL and the indices must be
 * edited together.
 */
package com.bratetix.database_ultra.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UltraSiteDao_Impl extends UltraSiteDao {
  // Database that every adapter, shared statement and query in this class runs against; each write
  // opens and closes its transaction on it.
  private final RoomDatabase __db;

  // Insertion adapter whose statement uses INSERT OR REPLACE, so an entity that clashes with an
  // existing row on a unique key replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter<UltraSiteEntity> __insertionAdapterOfUltraSiteEntity;

  // Deletion adapter that matches rows by `authentication_id` alone; the entity's other fields
  // have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<UltraSiteEntity> __deletionAdapterOfUltraSiteEntity;

  // Update adapter whose statement uses UPDATE OR ABORT, so a constraint conflict during an update
  // aborts that statement instead of replacing another row.
  private final EntityDeletionOrUpdateAdapter<UltraSiteEntity> __updateAdapterOfUltraSiteEntity;

  // Reusable statement with no arguments that clears the whole `site` table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with one argument that removes the row whose `authentication_id` matches.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds adapters and statement holders here; no SQL runs until one of the DAO methods is
  // called.
  public UltraSiteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUltraSiteEntity = new EntityInsertionAdapter<UltraSiteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 24 that bind() fills below, e.g.
        // `notes` is the 11th column so it is bound at index 11; adding, removing or reordering a
        // column means changing both the list and every index in bind().
        return "INSERT OR REPLACE INTO `site` (`authentication_id`,`name`,`type`,`image_url`,`root_node`,`device_number`,`device_with_alarms`,`device_with_errors`,`offline_devices`,`privacy_safe_devices`,`notes`,`user_metadata`,`owner_authentication_id`,`owner_user_id`,`contains_vip`,`contains_safe`,`contains_domo`,`address_addressLine1`,`address_addressLine2`,`address_city`,`address_country`,`address_zipCode`,`address_latitude`,`address_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one entity into the placeholders; each nullable string is checked first so that an
      // absent value goes through bindNull rather than bindString.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraSiteEntity entity) {
        if (entity.getSiteAuthenticationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSiteAuthenticationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getRootNode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRootNode());
        }
        // The four device counts at indices 6 to 9 are bound directly as long values with no null
        // check, unlike the string columns around them.
        statement.bindLong(6, entity.getDeviceNumber());
        statement.bindLong(7, entity.getDeviceWithAlarms());
        statement.bindLong(8, entity.getDeviceWithErrors());
        statement.bindLong(9, entity.getOfflineDevices());
        if (entity.getPrivacySafeDevices() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPrivacySafeDevices());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotes());
        }
        if (entity.getUserMetadata() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUserMetadata());
        }
        if (entity.getOwnerAuthenticationId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOwnerAuthenticationId());
        }
        if (entity.getOwnerUserIdentifier() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getOwnerUserIdentifier());
        }
        // Booleans are stored as integers 1 or 0; the read paths decode them with `!= 0`, so true
        // round-trips as 1 and back to true.
        final int _tmp = entity.getContainsVip() ? 1 : 0;
        statement.bindLong(15, _tmp);
        final int _tmp_1 = entity.getContainsSafe() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        final int _tmp_2 = entity.getContainsDomo() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        // The address is flattened into columns 18 to 24 with the `address_` prefix; the address
        // is read once so both branches look at the same object.
        final UltraAddressEntity _tmpAddress = entity.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getAddressLine1() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpAddress.getAddressLine1());
          }
          if (_tmpAddress.getAddressLine2() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpAddress.getAddressLine2());
          }
          if (_tmpAddress.getCity() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCountry() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getZipCode() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpAddress.getZipCode());
          }
          // Latitude and longitude are bound as doubles whenever an address object exists, even if
          // all its string fields are null.
          statement.bindDouble(23, _tmpAddress.getLatitude());
          statement.bindDouble(24, _tmpAddress.getLongitude());
        } else {
          // With no address, all seven address columns get NULL; the readers rebuild a null
          // address only when all seven are NULL, so this branch is what lets a missing address
          // read back as null.
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }
    };
    this.__deletionAdapterOfUltraSiteEntity = new EntityDeletionOrUpdateAdapter<UltraSiteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key column appears in the WHERE clause, so bind() below needs just one
        // placeholder.
        return "DELETE FROM `site` WHERE `authentication_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraSiteEntity entity) {
        // A null key is bound as NULL, and `= NULL` never matches in SQL, so deleting an entity
        // without a key removes no row.
        if (entity.getSiteAuthenticationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSiteAuthenticationId());
        }
      }
    };
    this.__updateAdapterOfUltraSiteEntity = new EntityDeletionOrUpdateAdapter<UltraSiteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has 25 placeholders: 24 for the new values in SET and a 25th for the key
        // in WHERE.
        return "UPDATE OR ABORT `site` SET `authentication_id` = ?,`name` = ?,`type` = ?,`image_url` = ?,`root_node` = ?,`device_number` = ?,`device_with_alarms` = ?,`device_with_errors` = ?,`offline_devices` = ?,`privacy_safe_devices` = ?,`notes` = ?,`user_metadata` = ?,`owner_authentication_id` = ?,`owner_user_id` = ?,`contains_vip` = ?,`contains_safe` = ?,`contains_domo` = ?,`address_addressLine1` = ?,`address_addressLine2` = ?,`address_city` = ?,`address_country` = ?,`address_zipCode` = ?,`address_latitude` = ?,`address_longitude` = ? WHERE `authentication_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraSiteEntity entity) {
        // Index 1 rewrites `authentication_id` with the entity's current key; since index 25 uses
        // the same getter, the row keeps the same key it is found by.
        if (entity.getSiteAuthenticationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSiteAuthenticationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getRootNode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRootNode());
        }
        statement.bindLong(6, entity.getDeviceNumber());
        statement.bindLong(7, entity.getDeviceWithAlarms());
        statement.bindLong(8, entity.getDeviceWithErrors());
        statement.bindLong(9, entity.getOfflineDevices());
        if (entity.getPrivacySafeDevices() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPrivacySafeDevices());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotes());
        }
        if (entity.getUserMetadata() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUserMetadata());
        }
        if (entity.getOwnerAuthenticationId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOwnerAuthenticationId());
        }
        if (entity.getOwnerUserIdentifier() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getOwnerUserIdentifier());
        }
        final int _tmp = entity.getContainsVip() ? 1 : 0;
        statement.bindLong(15, _tmp);
        final int _tmp_1 = entity.getContainsSafe() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        final int _tmp_2 = entity.getContainsDomo() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        // Same address flattening as in the insert adapter, with the same rule that a null address
        // writes NULL into columns 18 to 24.
        final UltraAddressEntity _tmpAddress = entity.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getAddressLine1() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpAddress.getAddressLine1());
          }
          if (_tmpAddress.getAddressLine2() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpAddress.getAddressLine2());
          }
          if (_tmpAddress.getCity() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCountry() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getZipCode() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpAddress.getZipCode());
          }
          statement.bindDouble(23, _tmpAddress.getLatitude());
          statement.bindDouble(24, _tmpAddress.getLongitude());
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // The WHERE key comes from the entity itself, so an entity whose key has no stored row
        // updates nothing and raises no error.
        if (entity.getSiteAuthenticationId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getSiteAuthenticationId());
        }
      }
    };
    // Holder for the clear-all statement; acquire/release in the delete-all method lets the
    // compiled statement be reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM site";
        return _query;
      }
    };
    // Holder for delete-by-key; the placeholder is rebound on each acquire in the delete-by-id
    // method.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM site WHERE authentication_id = ?";
        return _query;
      }
    };
  }

  // Inserts one entity off the calling thread; the `true` flag tells CoroutinesRoom that the block
  // runs in a transaction, and the suspend result is Unit.
  @Override
  public Object insert(final UltraSiteEntity siteEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Steps must stay in this order: begin, write, mark successful, then end in finally; an
        // exception skips setTransactionSuccessful, so endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUltraSiteEntity.insert(siteEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction, so if any row fails none of the list is kept; an
  // empty list commits a transaction that changed nothing.
  @Override
  public Object insert(final List<UltraSiteEntity> siteEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUltraSiteEntity.insert(siteEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row matching this entity's key; the count of removed rows returned by handle is
  // not passed back to the caller.
  @Override
  public Object delete(final UltraSiteEntity siteEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUltraSiteEntity.handle(siteEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every listed entity by key within one transaction; entries whose key matches no row
  // are simply skipped, and a failure part-way rolls back every deletion in the list.
  @Override
  public Object delete(final List<UltraSiteEntity> siteEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUltraSiteEntity.handleMultiple(siteEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every listed entity by key within one transaction; only a list form exists, so a
  // single entity must be wrapped in a list by the caller.
  @Override
  public Object update(final List<UltraSiteEntity> siteEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per entity with fresh bindings; the total number
          // of changed rows is not returned.
          __updateAdapterOfUltraSiteEntity.handleMultiple(siteEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row from `site` in one transaction.
  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the row whose key equals siteId; a null siteId is bound as NULL, which matches no row,
  // so nothing is deleted.
  @Override
  public Object delete(final String siteId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction starts; index 1 is the single placeholder in the
        // shared DELETE statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (siteId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, siteId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction returns the statement to the holder only once it is no
          // longer in use.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow of all sites that emits a fresh list each time the `site` table is invalidated
  // by a write through this database.
  @Override
  public Flow<List<UltraSiteEntity>> getSites() {
    // The seven address columns come first in the SELECT (positions 0 to 6) and the site columns
    // follow (positions 7 to 23); the fixed indices below rely on this order.
    final String _sql = "SELECT `address_addressLine1`, `address_addressLine2`, `address_city`, `address_country`, `address_zipCode`, `address_latitude`, `address_longitude`, `site`.`authentication_id` AS `authentication_id`, `site`.`name` AS `name`, `site`.`type` AS `type`, `site`.`image_url` AS `image_url`, `site`.`root_node` AS `root_node`, `site`.`device_number` AS `device_number`, `site`.`device_with_alarms` AS `device_with_alarms`, `site`.`device_with_errors` AS `device_with_errors`, `site`.`offline_devices` AS `offline_devices`, `site`.`privacy_safe_devices` AS `privacy_safe_devices`, `site`.`notes` AS `notes`, `site`.`user_metadata` AS `user_metadata`, `site`.`owner_authentication_id` AS `owner_authentication_id`, `site`.`owner_user_id` AS `owner_user_id`, `site`.`contains_vip` AS `contains_vip`, `site`.`contains_safe` AS `contains_safe`, `site`.`contains_domo` AS `contains_domo` FROM site";
    // Zero arguments: the query has no placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list {"site"} decides which writes trigger a re-query, and `false` means the read
    // is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"site"}, new Callable<List<UltraSiteEntity>>() {
      @Override
      @NonNull
      public List<UltraSiteEntity> call() throws Exception {
        // The same _statement object is reused for every emission of the Flow, which is why it is
        // not released in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are fixed numbers rather than looked up by name; e.g. `name` is the 9th
          // selected column, so its index is 8.
          final int _cursorIndexOfAddressLine1 = 0;
          final int _cursorIndexOfAddressLine2 = 1;
          final int _cursorIndexOfCity = 2;
          final int _cursorIndexOfCountry = 3;
          final int _cursorIndexOfZipCode = 4;
          final int _cursorIndexOfLatitude = 5;
          final int _cursorIndexOfLongitude = 6;
          final int _cursorIndexOfAuthenticationId = 7;
          final int _cursorIndexOfName = 8;
          final int _cursorIndexOfType = 9;
          final int _cursorIndexOfImageUrl = 10;
          final int _cursorIndexOfRootNode = 11;
          final int _cursorIndexOfDeviceNumber = 12;
          final int _cursorIndexOfDeviceWithAlarms = 13;
          final int _cursorIndexOfDeviceWithErrors = 14;
          final int _cursorIndexOfOfflineDevices = 15;
          final int _cursorIndexOfPrivacySafeDevices = 16;
          final int _cursorIndexOfNotes = 17;
          final int _cursorIndexOfUserMetadata = 18;
          final int _cursorIndexOfOwnerAuthenticationId = 19;
          final int _cursorIndexOfOwnerUserIdentifier = 20;
          final int _cursorIndexOfContainsVip = 21;
          final int _cursorIndexOfContainsSafe = 22;
          final int _cursorIndexOfContainsDomo = 23;
          // Sized from the cursor row count so the list does not grow while filling; an empty
          // table yields an empty list, not null.
          final List<UltraSiteEntity> _result = new ArrayList<UltraSiteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UltraSiteEntity _item;
            final String _tmpSiteAuthenticationId;
            // Each nullable text column is tested with isNull first so that a SQL NULL becomes a
            // Java null instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfAuthenticationId)) {
              _tmpSiteAuthenticationId = null;
            } else {
              _tmpSiteAuthenticationId = _cursor.getString(_cursorIndexOfAuthenticationId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpRootNode;
            if (_cursor.isNull(_cursorIndexOfRootNode)) {
              _tmpRootNode = null;
            } else {
              _tmpRootNode = _cursor.getString(_cursorIndexOfRootNode);
            }
            // Count columns are read with getLong without an isNull check.
            final long _tmpDeviceNumber;
            _tmpDeviceNumber = _cursor.getLong(_cursorIndexOfDeviceNumber);
            final long _tmpDeviceWithAlarms;
            _tmpDeviceWithAlarms = _cursor.getLong(_cursorIndexOfDeviceWithAlarms);
            final long _tmpDeviceWithErrors;
            _tmpDeviceWithErrors = _cursor.getLong(_cursorIndexOfDeviceWithErrors);
            final long _tmpOfflineDevices;
            _tmpOfflineDevices = _cursor.getLong(_cursorIndexOfOfflineDevices);
            final String _tmpPrivacySafeDevices;
            if (_cursor.isNull(_cursorIndexOfPrivacySafeDevices)) {
              _tmpPrivacySafeDevices = null;
            } else {
              _tmpPrivacySafeDevices = _cursor.getString(_cursorIndexOfPrivacySafeDevices);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpUserMetadata;
            if (_cursor.isNull(_cursorIndexOfUserMetadata)) {
              _tmpUserMetadata = null;
            } else {
              _tmpUserMetadata = _cursor.getString(_cursorIndexOfUserMetadata);
            }
            final String _tmpOwnerAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfOwnerAuthenticationId)) {
              _tmpOwnerAuthenticationId = null;
            } else {
              _tmpOwnerAuthenticationId = _cursor.getString(_cursorIndexOfOwnerAuthenticationId);
            }
            final String _tmpOwnerUserIdentifier;
            if (_cursor.isNull(_cursorIndexOfOwnerUserIdentifier)) {
              _tmpOwnerUserIdentifier = null;
            } else {
              _tmpOwnerUserIdentifier = _cursor.getString(_cursorIndexOfOwnerUserIdentifier);
            }
            // Stored integers are turned into booleans by comparing with zero, so any non-zero
            // value reads as true.
            final boolean _tmpContainsVip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContainsVip);
            _tmpContainsVip = _tmp != 0;
            final boolean _tmpContainsSafe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfContainsSafe);
            _tmpContainsSafe = _tmp_1 != 0;
            final boolean _tmpContainsDomo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfContainsDomo);
            _tmpContainsDomo = _tmp_2 != 0;
            final UltraAddressEntity _tmpAddress;
            // The address is null only when all seven address columns are NULL; a row with, say,
            // only `address_city` set still yields an address object whose other strings are null.
            if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpAddress = null;
            } else {
              final String _tmpAddressLine1;
              if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
                _tmpAddressLine1 = null;
              } else {
                _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
              }
              final String _tmpAddressLine2;
              if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
                _tmpAddressLine2 = null;
              } else {
                _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
              }
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpZipCode;
              if (_cursor.isNull(_cursorIndexOfZipCode)) {
                _tmpZipCode = null;
              } else {
                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
              }
              // Latitude and longitude are read with getDouble without a null check, unlike the
              // string parts of the address.
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _tmpAddress = new UltraAddressEntity(_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpCountry,_tmpZipCode,_tmpLatitude,_tmpLongitude);
            }
            // Constructor arguments follow the entity's parameter order, not the column order: the
            // address is the fourth argument even though its columns were selected first.
            _item = new UltraSiteEntity(_tmpSiteAuthenticationId,_tmpName,_tmpType,_tmpAddress,_tmpImageUrl,_tmpRootNode,_tmpDeviceNumber,_tmpDeviceWithAlarms,_tmpDeviceWithErrors,_tmpOfflineDevices,_tmpPrivacySafeDevices,_tmpNotes,_tmpUserMetadata,_tmpOwnerAuthenticationId,_tmpOwnerUserIdentifier,_tmpContainsVip,_tmpContainsSafe,_tmpContainsDomo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the Flow may re-run the query many times, the shared statement is released only
      // when this Callable is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking variant of getSites that returns one snapshot list on the calling thread instead of a
  // Flow.
  @Override
  public List<UltraSiteEntity> readSites() {
    // Same SELECT text and column order as getSites, so the fixed indices below match positions 0
    // to 23 in the same way.
    final String _sql = "SELECT `address_addressLine1`, `address_addressLine2`, `address_city`, `address_country`, `address_zipCode`, `address_latitude`, `address_longitude`, `site`.`authentication_id` AS `authentication_id`, `site`.`name` AS `name`, `site`.`type` AS `type`, `site`.`image_url` AS `image_url`, `site`.`root_node` AS `root_node`, `site`.`device_number` AS `device_number`, `site`.`device_with_alarms` AS `device_with_alarms`, `site`.`device_with_errors` AS `device_with_errors`, `site`.`offline_devices` AS `offline_devices`, `site`.`privacy_safe_devices` AS `privacy_safe_devices`, `site`.`notes` AS `notes`, `site`.`user_metadata` AS `user_metadata`, `site`.`owner_authentication_id` AS `owner_authentication_id`, `site`.`owner_user_id` AS `owner_user_id`, `site`.`contains_vip` AS `contains_vip`, `site`.`contains_safe` AS `contains_safe`, `site`.`contains_domo` AS `contains_domo` FROM site";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails if called while a suspending transaction is active on this database, since this method
    // runs on the caller's thread rather than through the coroutine path.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddressLine1 = 0;
      final int _cursorIndexOfAddressLine2 = 1;
      final int _cursorIndexOfCity = 2;
      final int _cursorIndexOfCountry = 3;
      final int _cursorIndexOfZipCode = 4;
      final int _cursorIndexOfLatitude = 5;
      final int _cursorIndexOfLongitude = 6;
      final int _cursorIndexOfAuthenticationId = 7;
      final int _cursorIndexOfName = 8;
      final int _cursorIndexOfType = 9;
      final int _cursorIndexOfImageUrl = 10;
      final int _cursorIndexOfRootNode = 11;
      final int _cursorIndexOfDeviceNumber = 12;
      final int _cursorIndexOfDeviceWithAlarms = 13;
      final int _cursorIndexOfDeviceWithErrors = 14;
      final int _cursorIndexOfOfflineDevices = 15;
      final int _cursorIndexOfPrivacySafeDevices = 16;
      final int _cursorIndexOfNotes = 17;
      final int _cursorIndexOfUserMetadata = 18;
      final int _cursorIndexOfOwnerAuthenticationId = 19;
      final int _cursorIndexOfOwnerUserIdentifier = 20;
      final int _cursorIndexOfContainsVip = 21;
      final int _cursorIndexOfContainsSafe = 22;
      final int _cursorIndexOfContainsDomo = 23;
      // An empty table gives an empty list; the capacity is the cursor's row count.
      final List<UltraSiteEntity> _result = new ArrayList<UltraSiteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UltraSiteEntity _item;
        final String _tmpSiteAuthenticationId;
        if (_cursor.isNull(_cursorIndexOfAuthenticationId)) {
          _tmpSiteAuthenticationId = null;
        } else {
          _tmpSiteAuthenticationId = _cursor.getString(_cursorIndexOfAuthenticationId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpRootNode;
        if (_cursor.isNull(_cursorIndexOfRootNode)) {
          _tmpRootNode = null;
        } else {
          _tmpRootNode = _cursor.getString(_cursorIndexOfRootNode);
        }
        final long _tmpDeviceNumber;
        _tmpDeviceNumber = _cursor.getLong(_cursorIndexOfDeviceNumber);
        final long _tmpDeviceWithAlarms;
        _tmpDeviceWithAlarms = _cursor.getLong(_cursorIndexOfDeviceWithAlarms);
        final long _tmpDeviceWithErrors;
        _tmpDeviceWithErrors = _cursor.getLong(_cursorIndexOfDeviceWithErrors);
        final long _tmpOfflineDevices;
        _tmpOfflineDevices = _cursor.getLong(_cursorIndexOfOfflineDevices);
        final String _tmpPrivacySafeDevices;
        if (_cursor.isNull(_cursorIndexOfPrivacySafeDevices)) {
          _tmpPrivacySafeDevices = null;
        } else {
          _tmpPrivacySafeDevices = _cursor.getString(_cursorIndexOfPrivacySafeDevices);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpUserMetadata;
        if (_cursor.isNull(_cursorIndexOfUserMetadata)) {
          _tmpUserMetadata = null;
        } else {
          _tmpUserMetadata = _cursor.getString(_cursorIndexOfUserMetadata);
        }
        final String _tmpOwnerAuthenticationId;
        if (_cursor.isNull(_cursorIndexOfOwnerAuthenticationId)) {
          _tmpOwnerAuthenticationId = null;
        } else {
          _tmpOwnerAuthenticationId = _cursor.getString(_cursorIndexOfOwnerAuthenticationId);
        }
        final String _tmpOwnerUserIdentifier;
        if (_cursor.isNull(_cursorIndexOfOwnerUserIdentifier)) {
          _tmpOwnerUserIdentifier = null;
        } else {
          _tmpOwnerUserIdentifier = _cursor.getString(_cursorIndexOfOwnerUserIdentifier);
        }
        final boolean _tmpContainsVip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfContainsVip);
        _tmpContainsVip = _tmp != 0;
        final boolean _tmpContainsSafe;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainsSafe);
        _tmpContainsSafe = _tmp_1 != 0;
        final boolean _tmpContainsDomo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainsDomo);
        _tmpContainsDomo = _tmp_2 != 0;
        final UltraAddressEntity _tmpAddress;
        // Same all-seven-NULL rule as in getSites decides whether the address is null.
        if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpAddress = null;
        } else {
          final String _tmpAddressLine1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddressLine1 = null;
          } else {
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddressLine2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpZipCode;
          if (_cursor.isNull(_cursorIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
          }
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpAddress = new UltraAddressEntity(_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpCountry,_tmpZipCode,_tmpLatitude,_tmpLongitude);
        }
        // Argument order matches getSites: the address is passed fourth.
        _item = new UltraSiteEntity(_tmpSiteAuthenticationId,_tmpName,_tmpType,_tmpAddress,_tmpImageUrl,_tmpRootNode,_tmpDeviceNumber,_tmpDeviceWithAlarms,_tmpDeviceWithErrors,_tmpOfflineDevices,_tmpPrivacySafeDevices,_tmpNotes,_tmpUserMetadata,_tmpOwnerAuthenticationId,_tmpOwnerUserIdentifier,_tmpContainsVip,_tmpContainsSafe,_tmpContainsDomo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the Flow version, this query runs once, so both the cursor and the statement are
      // freed here.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one site by exact name match and resumes with that entity, or with null when no row
  // matches.
  @Override
  public Object readSiteByName(final String name,
      final Continuation<? super UltraSiteEntity> $completion) {
    // SELECT * gives no guaranteed column order, so the indices below are looked up by column name
    // instead of being fixed numbers.
    final String _sql = "SELECT * FROM site WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, which never equals anything in SQL, so the lookup then always
    // returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The cancellation signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` runs the read outside a transaction; the statement is bound above, before the
    // Callable runs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UltraSiteEntity>() {
      @Override
      @Nullable
      public UltraSiteEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a named column is absent from the result, e.g. if the
          // table no longer has `authentication_id`.
          final int _cursorIndexOfAuthenticationId = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfRootNode = CursorUtil.getColumnIndexOrThrow(_cursor, "root_node");
          final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_number");
          final int _cursorIndexOfDeviceWithAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "device_with_alarms");
          final int _cursorIndexOfDeviceWithErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "device_with_errors");
          final int _cursorIndexOfOfflineDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_devices");
          final int _cursorIndexOfPrivacySafeDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_safe_devices");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfUserMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "user_metadata");
          final int _cursorIndexOfOwnerAuthenticationId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_authentication_id");
          final int _cursorIndexOfOwnerUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfContainsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "contains_vip");
          final int _cursorIndexOfContainsSafe = CursorUtil.getColumnIndexOrThrow(_cursor, "contains_safe");
          final int _cursorIndexOfContainsDomo = CursorUtil.getColumnIndexOrThrow(_cursor, "contains_domo");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_addressLine1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_addressLine2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "address_city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "address_country");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_zipCode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "address_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "address_longitude");
          final UltraSiteEntity _result;
          // Only the first row is read; if several sites share the name, which one comes back
          // depends on the order SQLite returns them in, and no row gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpSiteAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfAuthenticationId)) {
              _tmpSiteAuthenticationId = null;
            } else {
              _tmpSiteAuthenticationId = _cursor.getString(_cursorIndexOfAuthenticationId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpRootNode;
            if (_cursor.isNull(_cursorIndexOfRootNode)) {
              _tmpRootNode = null;
            } else {
              _tmpRootNode = _cursor.getString(_cursorIndexOfRootNode);
            }
            final long _tmpDeviceNumber;
            _tmpDeviceNumber = _cursor.getLong(_cursorIndexOfDeviceNumber);
            final long _tmpDeviceWithAlarms;
            _tmpDeviceWithAlarms = _cursor.getLong(_cursorIndexOfDeviceWithAlarms);
            final long _tmpDeviceWithErrors;
            _tmpDeviceWithErrors = _cursor.getLong(_cursorIndexOfDeviceWithErrors);
            final long _tmpOfflineDevices;
            _tmpOfflineDevices = _cursor.getLong(_cursorIndexOfOfflineDevices);
            final String _tmpPrivacySafeDevices;
            if (_cursor.isNull(_cursorIndexOfPrivacySafeDevices)) {
              _tmpPrivacySafeDevices = null;
            } else {
              _tmpPrivacySafeDevices = _cursor.getString(_cursorIndexOfPrivacySafeDevices);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpUserMetadata;
            if (_cursor.isNull(_cursorIndexOfUserMetadata)) {
              _tmpUserMetadata = null;
            } else {
              _tmpUserMetadata = _cursor.getString(_cursorIndexOfUserMetadata);
            }
            final String _tmpOwnerAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfOwnerAuthenticationId)) {
              _tmpOwnerAuthenticationId = null;
            } else {
              _tmpOwnerAuthenticationId = _cursor.getString(_cursorIndexOfOwnerAuthenticationId);
            }
            final String _tmpOwnerUserIdentifier;
            if (_cursor.isNull(_cursorIndexOfOwnerUserIdentifier)) {
              _tmpOwnerUserIdentifier = null;
            } else {
              _tmpOwnerUserIdentifier = _cursor.getString(_cursorIndexOfOwnerUserIdentifier);
            }
            final boolean _tmpContainsVip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContainsVip);
            _tmpContainsVip = _tmp != 0;
            final boolean _tmpContainsSafe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfContainsSafe);
            _tmpContainsSafe = _tmp_1 != 0;
            final boolean _tmpContainsDomo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfContainsDomo);
            _tmpContainsDomo = _tmp_2 != 0;
            final UltraAddressEntity _tmpAddress;
            // Same rule as the list reads: the address is null only if every one of the seven
            // address columns is NULL.
            if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpAddress = null;
            } else {
              final String _tmpAddressLine1;
              if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
                _tmpAddressLine1 = null;
              } else {
                _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
              }
              final String _tmpAddressLine2;
              if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
                _tmpAddressLine2 = null;
              } else {
                _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
              }
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpZipCode;
              if (_cursor.isNull(_cursorIndexOfZipCode)) {
                _tmpZipCode = null;
              } else {
                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _tmpAddress = new UltraAddressEntity(_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpCountry,_tmpZipCode,_tmpLatitude,_tmpLongitude);
            }
            // Built with the same argument order as the list reads, address fourth.
            _result = new UltraSiteEntity(_tmpSiteAuthenticationId,_tmpName,_tmpType,_tmpAddress,_tmpImageUrl,_tmpRootNode,_tmpDeviceNumber,_tmpDeviceWithAlarms,_tmpDeviceWithErrors,_tmpOfflineDevices,_tmpPrivacySafeDevices,_tmpNotes,_tmpUserMetadata,_tmpOwnerAuthenticationId,_tmpOwnerUserIdentifier,_tmpContainsVip,_tmpContainsSafe,_tmpContainsDomo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and statement are released in finally, so both are freed even when mapping
          // a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: none of the mapped columns in this DAO goes through a type converter,
  // since strings, longs, booleans and doubles are handled by the cursor and statement calls
  // directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
