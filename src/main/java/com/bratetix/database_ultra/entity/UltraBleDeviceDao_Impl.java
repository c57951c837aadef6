/*
 * Maps UltraBleDeviceEntity objects to the fourteen columns of the SQLite table ble_device and
 * back, giving Room-backed suspend functions that insert, update and delete rows and read them
 * once or as a Flow. The constructor builds one insert adapter, one delete adapter, one update
 * adapter and three reusable SQL statements, all tied to the single RoomDatabase held in __db.
 * Every write goes through CoroutinesRoom.execute inside a begin, mark-successful, end
 * transaction, so a failing statement rolls back the whole call. Reads bind their arguments first,
 * query a cursor, and rebuild each entity column by column, turning the stored new_flag integer
 * back into a boolean.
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

/**
 * Concrete DAO whose methods all run against the database passed to the constructor; it keeps no
 * row data of its own, only the adapters and statements that issue SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UltraBleDeviceDao_Impl extends UltraBleDeviceDao {
  // The one database every adapter, shared statement, transaction and query in this class uses;
  // all writes open their transactions on it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, binding all fourteen columns in the order of its
  // column list.
  private final EntityInsertionAdapter<UltraBleDeviceEntity> __insertionAdapterOfUltraBleDeviceEntity;

  // Deletes rows by matching only the entity's mac_address; the other fields of the passed entity
  // play no part.
  private final EntityDeletionOrUpdateAdapter<UltraBleDeviceEntity> __deletionAdapterOfUltraBleDeviceEntity;

  // Rewrites all fourteen columns of the row whose mac_address equals the entity's own
  // mac_address.
  private final EntityDeletionOrUpdateAdapter<UltraBleDeviceEntity> __updateAdapterOfUltraBleDeviceEntity;

  // Reusable statement that empties the whole table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement with one argument, the site_authentication_id whose rows are removed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySiteId;

  // Reusable statement with two arguments: the new mac_address first, then the uuid that selects
  // the rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMacAddress;

  // Builds every adapter and shared statement once per DAO; each only supplies SQL text and
  // binding logic here, and the SQL runs later when a method below calls it.
  public UltraBleDeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUltraBleDeviceEntity = new EntityInsertionAdapter<UltraBleDeviceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When a new row clashes with a uniqueness constraint, REPLACE deletes the clashing row
        // and inserts this one, so re-inserting a known device overwrites it instead of failing.
        // The fourteen placeholders are numbered 1 to 14 in column order, and bind below must keep
        // exactly that numbering.
        return "INSERT OR REPLACE INTO `ble_device` (`mac_address`,`name`,`uuid`,`anomalies`,`authentication_id`,`device_id32`,`device_model_id`,`device_model_description`,`device_model_group`,`new_flag`,`owner_authentication_id`,`owner_user_identifier`,`resource_context`,`site_authentication_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 14 from the entity; each nullable string column gets either
      // bindNull or bindString, so a null field is stored as SQL NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraBleDeviceEntity entity) {
        if (entity.getMacAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMacAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUuid());
        }
        // anomalies is a primitive int on the entity, so it is bound as a long with no null
        // branch.
        statement.bindLong(4, entity.getAnomalies());
        if (entity.getAuthenticationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAuthenticationId());
        }
        if (entity.getDeviceId32() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeviceId32());
        }
        if (entity.getDeviceModelId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeviceModelId());
        }
        if (entity.getDeviceModelDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDeviceModelDescription());
        }
        if (entity.getDeviceModelGroup() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeviceModelGroup());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0; the read paths turn any non-zero value back into true.
        final int _tmp = entity.getNewFlag() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getOwnerAuthenticationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOwnerAuthenticationId());
        }
        if (entity.getOwnerUserIdentifier() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getOwnerUserIdentifier());
        }
        if (entity.getResourceContext() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getResourceContext());
        }
        if (entity.getSiteAuthenticationId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSiteAuthenticationId());
        }
      }
    };
    this.__deletionAdapterOfUltraBleDeviceEntity = new EntityDeletionOrUpdateAdapter<UltraBleDeviceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A single placeholder for the key. If the entity's mac_address is null, bindNull makes
        // the comparison `mac_address = NULL`, which in SQL is never true, so no row is deleted.
        return "DELETE FROM `ble_device` WHERE `mac_address` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraBleDeviceEntity entity) {
        if (entity.getMacAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMacAddress());
        }
      }
    };
    this.__updateAdapterOfUltraBleDeviceEntity = new EntityDeletionOrUpdateAdapter<UltraBleDeviceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fifteen placeholders: 1 to 14 carry the new column values and 15 is the mac_address in
        // the WHERE clause. OR ABORT makes a constraint violation abort this statement with an
        // error, which then also rolls back the surrounding transaction.
        return "UPDATE OR ABORT `ble_device` SET `mac_address` = ?,`name` = ?,`uuid` = ?,`anomalies` = ?,`authentication_id` = ?,`device_id32` = ?,`device_model_id` = ?,`device_model_description` = ?,`device_model_group` = ?,`new_flag` = ?,`owner_authentication_id` = ?,`owner_user_identifier` = ?,`resource_context` = ?,`site_authentication_id` = ? WHERE `mac_address` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraBleDeviceEntity entity) {
        // Placeholders 1 to 14 repeat the insert binding exactly, so both adapters write the same
        // column layout.
        if (entity.getMacAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMacAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUuid());
        }
        statement.bindLong(4, entity.getAnomalies());
        if (entity.getAuthenticationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAuthenticationId());
        }
        if (entity.getDeviceId32() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeviceId32());
        }
        if (entity.getDeviceModelId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeviceModelId());
        }
        if (entity.getDeviceModelDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDeviceModelDescription());
        }
        if (entity.getDeviceModelGroup() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeviceModelGroup());
        }
        final int _tmp = entity.getNewFlag() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getOwnerAuthenticationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOwnerAuthenticationId());
        }
        if (entity.getOwnerUserIdentifier() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getOwnerUserIdentifier());
        }
        if (entity.getResourceContext() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getResourceContext());
        }
        if (entity.getSiteAuthenticationId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSiteAuthenticationId());
        }
        // Placeholder 15, the row key, comes from the same getMacAddress() as placeholder 1, so
        // this update can never change a row's mac_address; updateMacAddress, which matches by
        // uuid, is the route for that.
        if (entity.getMacAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMacAddress());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in ble_device is removed.
        final String _query = "DELETE FROM ble_device";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySiteId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every device row belonging to one site; zero matching rows is not an error.
        final String _query = "DELETE FROM ble_device WHERE site_authentication_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMacAddress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every row whose uuid matches gets the new mac_address; if several rows share a uuid, all
        // of them change.
        final String _query = "UPDATE ble_device SET mac_address = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one device row; the returned Object is the suspend-function result that
  // Room completes through $completion.
  @Override
  public Object insert(final UltraBleDeviceEntity bleDeviceEntity,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run this block in its transaction context, and the explicit begin
    // and end calls below form the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUltraBleDeviceEntity.insert(bleDeviceEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces a whole list inside one transaction, so either every entity is written or,
  // if one fails, none is.
  @Override
  public Object insert(final List<UltraBleDeviceEntity> bleDevicesEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list writes nothing and the transaction still commits normally.
          __insertionAdapterOfUltraBleDeviceEntity.insert(bleDevicesEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the single row whose mac_address equals the entity's; a missing row leaves the table
  // unchanged without error.
  @Override
  public Object delete(final UltraBleDeviceEntity bleDeviceEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's mac_address into the delete adapter's statement and runs it
          // once.
          __deletionAdapterOfUltraBleDeviceEntity.handle(bleDeviceEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes several rows by mac_address in one transaction; a failure on any entity rolls back the
  // deletes already done in this call.
  @Override
  public Object delete(final List<UltraBleDeviceEntity> bleDeviceEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the keyed delete once per entity in list order.
          __deletionAdapterOfUltraBleDeviceEntity.handleMultiple(bleDeviceEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the row keyed by the entity's mac_address with all its current field values; if no
  // row has that key, nothing changes and no error is raised.
  @Override
  public Object update(final UltraBleDeviceEntity bleDeviceEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows that handle produces is not passed back to the caller.
          __updateAdapterOfUltraBleDeviceEntity.handle(bleDeviceEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Applies one keyed update per entity inside a single transaction, so a constraint abort on any
  // entity undoes the whole batch.
  @Override
  public Object update(final List<UltraBleDeviceEntity> bleDevicesEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUltraBleDeviceEntity.handleMultiple(bleDevicesEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table through the shared no-argument statement.
  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row of one site, matching on site_authentication_id.
  @Override
  public Object delete(final String siteId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySiteId.acquire();
        int _argIndex = 1;
        // A null siteId is bound as NULL, and `site_authentication_id = NULL` never matches, so
        // nothing is deleted; rows whose site is NULL cannot be removed this way.
        if (siteId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, siteId);
        }
        // Binding happens before the transaction opens; only the execution itself is inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBySiteId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets a new mac_address on the rows selected by uuid, the only method here that changes a row's
  // key column.
  @Override
  public Object updateMacAddress(final String macAddress, final String uuid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMacAddress.acquire();
        // Argument 1 is the new mac_address; a null value stores NULL in that column for the
        // matched rows.
        int _argIndex = 1;
        if (macAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, macAddress);
        }
        // Argument 2 is the uuid; a null uuid matches no rows, so the call then changes nothing.
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction hands the statement back whether the update succeeded
          // or threw.
          __preparedStmtOfUpdateMacAddress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow of the full table that emits a fresh list each time Room sees ble_device
  // change, rather than a single snapshot.
  @Override
  public Flow<List<UltraBleDeviceEntity>> getBleDevices() {
    // The columns are listed explicitly in entity order, which is what lets the read loop below
    // use fixed positions 0 to 13 instead of looking up names.
    final String _sql = "SELECT `ble_device`.`mac_address` AS `mac_address`, `ble_device`.`name` AS `name`, `ble_device`.`uuid` AS `uuid`, `ble_device`.`anomalies` AS `anomalies`, `ble_device`.`authentication_id` AS `authentication_id`, `ble_device`.`device_id32` AS `device_id32`, `ble_device`.`device_model_id` AS `device_model_id`, `ble_device`.`device_model_description` AS `device_model_description`, `ble_device`.`device_model_group` AS `device_model_group`, `ble_device`.`new_flag` AS `new_flag`, `ble_device`.`owner_authentication_id` AS `owner_authentication_id`, `ble_device`.`owner_user_identifier` AS `owner_user_identifier`, `ble_device`.`resource_context` AS `resource_context`, `ble_device`.`site_authentication_id` AS `site_authentication_id` FROM ble_device";
    // A pooled query object with zero bind arguments; it must stay alive as long as the Flow can
    // re-run it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means no transaction; the table array names what Room watches, so any write
    // to ble_device through this database makes the Flow re-run call and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ble_device"}, new Callable<List<UltraBleDeviceEntity>>() {
      @Override
      @NonNull
      public List<UltraBleDeviceEntity> call() throws Exception {
        // Runs the prepared query on each emission; the null argument means no cancellation signal
        // is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These fixed indices match the SELECT column order above; changing that column list
          // requires changing these numbers to match.
          final int _cursorIndexOfMacAddress = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfUuid = 2;
          final int _cursorIndexOfAnomalies = 3;
          final int _cursorIndexOfAuthenticationId = 4;
          final int _cursorIndexOfDeviceId32 = 5;
          final int _cursorIndexOfDeviceModelId = 6;
          final int _cursorIndexOfDeviceModelDescription = 7;
          final int _cursorIndexOfDeviceModelGroup = 8;
          final int _cursorIndexOfNewFlag = 9;
          final int _cursorIndexOfOwnerAuthenticationId = 10;
          final int _cursorIndexOfOwnerUserIdentifier = 11;
          final int _cursorIndexOfResourceContext = 12;
          final int _cursorIndexOfSiteAuthenticationId = 13;
          // The list is sized from the cursor's row count, so an empty table yields an empty list
          // rather than null.
          final List<UltraBleDeviceEntity> _result = new ArrayList<UltraBleDeviceEntity>(_cursor.getCount());
          // One entity per row; moveToNext returns false after the last row, or at once when there
          // are none.
          while (_cursor.moveToNext()) {
            final UltraBleDeviceEntity _item;
            final String _tmpMacAddress;
            // Each string column is checked with isNull first so a stored NULL becomes a Java null
            // field.
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAnomalies;
            // anomalies is read straight into an int with no isNull check, since the entity field
            // is primitive.
            _tmpAnomalies = _cursor.getInt(_cursorIndexOfAnomalies);
            final String _tmpAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfAuthenticationId)) {
              _tmpAuthenticationId = null;
            } else {
              _tmpAuthenticationId = _cursor.getString(_cursorIndexOfAuthenticationId);
            }
            final String _tmpDeviceId32;
            if (_cursor.isNull(_cursorIndexOfDeviceId32)) {
              _tmpDeviceId32 = null;
            } else {
              _tmpDeviceId32 = _cursor.getString(_cursorIndexOfDeviceId32);
            }
            final String _tmpDeviceModelId;
            if (_cursor.isNull(_cursorIndexOfDeviceModelId)) {
              _tmpDeviceModelId = null;
            } else {
              _tmpDeviceModelId = _cursor.getString(_cursorIndexOfDeviceModelId);
            }
            final String _tmpDeviceModelDescription;
            if (_cursor.isNull(_cursorIndexOfDeviceModelDescription)) {
              _tmpDeviceModelDescription = null;
            } else {
              _tmpDeviceModelDescription = _cursor.getString(_cursorIndexOfDeviceModelDescription);
            }
            final String _tmpDeviceModelGroup;
            if (_cursor.isNull(_cursorIndexOfDeviceModelGroup)) {
              _tmpDeviceModelGroup = null;
            } else {
              _tmpDeviceModelGroup = _cursor.getString(_cursorIndexOfDeviceModelGroup);
            }
            final boolean _tmpNewFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNewFlag);
            // Reverses the 1/0 encoding used by the adapters: for example, a stored 1 or 2 gives
            // true and 0 gives false.
            _tmpNewFlag = _tmp != 0;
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
            final String _tmpResourceContext;
            if (_cursor.isNull(_cursorIndexOfResourceContext)) {
              _tmpResourceContext = null;
            } else {
              _tmpResourceContext = _cursor.getString(_cursorIndexOfResourceContext);
            }
            final String _tmpSiteAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfSiteAuthenticationId)) {
              _tmpSiteAuthenticationId = null;
            } else {
              _tmpSiteAuthenticationId = _cursor.getString(_cursorIndexOfSiteAuthenticationId);
            }
            // Arguments are passed in the same order as the table's columns; the entity
            // constructor must keep this fourteen-argument order.
            _item = new UltraBleDeviceEntity(_tmpMacAddress,_tmpName,_tmpUuid,_tmpAnomalies,_tmpAuthenticationId,_tmpDeviceId32,_tmpDeviceModelId,_tmpDeviceModelDescription,_tmpDeviceModelGroup,_tmpNewFlag,_tmpOwnerAuthenticationId,_tmpOwnerUserIdentifier,_tmpResourceContext,_tmpSiteAuthenticationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the query object is kept, since the Flow may
          // call this again.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because each
      // Flow emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the whole table once as a suspend call and returns a list, which is empty when the table
  // has no rows.
  @Override
  public Object readBleDevices(final Continuation<? super List<UltraBleDeviceEntity>> $completion) {
    final String _sql = "SELECT `ble_device`.`mac_address` AS `mac_address`, `ble_device`.`name` AS `name`, `ble_device`.`uuid` AS `uuid`, `ble_device`.`anomalies` AS `anomalies`, `ble_device`.`authentication_id` AS `authentication_id`, `ble_device`.`device_id32` AS `device_id32`, `ble_device`.`device_model_id` AS `device_model_id`, `ble_device`.`device_model_description` AS `device_model_description`, `ble_device`.`device_model_group` AS `device_model_group`, `ble_device`.`new_flag` AS `new_flag`, `ble_device`.`owner_authentication_id` AS `owner_authentication_id`, `ble_device`.`owner_user_identifier` AS `owner_user_identifier`, `ble_device`.`resource_context` AS `resource_context`, `ble_device`.`site_authentication_id` AS `site_authentication_id` FROM ble_device";
    // A fresh pooled query is taken for each call and released in this method's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which ties it to the calling coroutine's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UltraBleDeviceEntity>>() {
      @Override
      @NonNull
      public List<UltraBleDeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions again rely on the explicit SELECT column order above.
          final int _cursorIndexOfMacAddress = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfUuid = 2;
          final int _cursorIndexOfAnomalies = 3;
          final int _cursorIndexOfAuthenticationId = 4;
          final int _cursorIndexOfDeviceId32 = 5;
          final int _cursorIndexOfDeviceModelId = 6;
          final int _cursorIndexOfDeviceModelDescription = 7;
          final int _cursorIndexOfDeviceModelGroup = 8;
          final int _cursorIndexOfNewFlag = 9;
          final int _cursorIndexOfOwnerAuthenticationId = 10;
          final int _cursorIndexOfOwnerUserIdentifier = 11;
          final int _cursorIndexOfResourceContext = 12;
          final int _cursorIndexOfSiteAuthenticationId = 13;
          // Sizing from getCount means a table with zero rows returns an empty list.
          final List<UltraBleDeviceEntity> _result = new ArrayList<UltraBleDeviceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UltraBleDeviceEntity _item;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAnomalies;
            _tmpAnomalies = _cursor.getInt(_cursorIndexOfAnomalies);
            final String _tmpAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfAuthenticationId)) {
              _tmpAuthenticationId = null;
            } else {
              _tmpAuthenticationId = _cursor.getString(_cursorIndexOfAuthenticationId);
            }
            final String _tmpDeviceId32;
            if (_cursor.isNull(_cursorIndexOfDeviceId32)) {
              _tmpDeviceId32 = null;
            } else {
              _tmpDeviceId32 = _cursor.getString(_cursorIndexOfDeviceId32);
            }
            final String _tmpDeviceModelId;
            if (_cursor.isNull(_cursorIndexOfDeviceModelId)) {
              _tmpDeviceModelId = null;
            } else {
              _tmpDeviceModelId = _cursor.getString(_cursorIndexOfDeviceModelId);
            }
            final String _tmpDeviceModelDescription;
            if (_cursor.isNull(_cursorIndexOfDeviceModelDescription)) {
              _tmpDeviceModelDescription = null;
            } else {
              _tmpDeviceModelDescription = _cursor.getString(_cursorIndexOfDeviceModelDescription);
            }
            final String _tmpDeviceModelGroup;
            if (_cursor.isNull(_cursorIndexOfDeviceModelGroup)) {
              _tmpDeviceModelGroup = null;
            } else {
              _tmpDeviceModelGroup = _cursor.getString(_cursorIndexOfDeviceModelGroup);
            }
            final boolean _tmpNewFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNewFlag);
            // Any non-zero stored flag becomes true; only 0 reads back as false.
            _tmpNewFlag = _tmp != 0;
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
            final String _tmpResourceContext;
            if (_cursor.isNull(_cursorIndexOfResourceContext)) {
              _tmpResourceContext = null;
            } else {
              _tmpResourceContext = _cursor.getString(_cursorIndexOfResourceContext);
            }
            final String _tmpSiteAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfSiteAuthenticationId)) {
              _tmpSiteAuthenticationId = null;
            } else {
              _tmpSiteAuthenticationId = _cursor.getString(_cursorIndexOfSiteAuthenticationId);
            }
            // Built with the same fourteen-argument order as the other read paths.
            _item = new UltraBleDeviceEntity(_tmpMacAddress,_tmpName,_tmpUuid,_tmpAnomalies,_tmpAuthenticationId,_tmpDeviceId32,_tmpDeviceModelId,_tmpDeviceModelDescription,_tmpDeviceModelGroup,_tmpNewFlag,_tmpOwnerAuthenticationId,_tmpOwnerUserIdentifier,_tmpResourceContext,_tmpSiteAuthenticationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query in finally returns both even when row
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads all rows whose site_authentication_id equals the argument; the list is empty when none
  // match.
  @Override
  public Object readBleDevicesBySiteId(final String siteAuthenticationId,
      final Continuation<? super List<UltraBleDeviceEntity>> $completion) {
    // SELECT * leaves the column order to the table definition, so positions are looked up by name
    // below instead of being hard-coded.
    final String _sql = "SELECT * FROM ble_device WHERE site_authentication_id = ?";
    // Acquired with one bind argument for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which makes the comparison never true, so the result is an empty
    // list.
    if (siteAuthenticationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, siteAuthenticationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UltraBleDeviceEntity>>() {
      @Override
      @NonNull
      public List<UltraBleDeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow resolves each column by name and throws if the table lacks it,
          // so a schema missing any of these fourteen columns fails here.
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAnomalies = CursorUtil.getColumnIndexOrThrow(_cursor, "anomalies");
          final int _cursorIndexOfAuthenticationId = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication_id");
          final int _cursorIndexOfDeviceId32 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id32");
          final int _cursorIndexOfDeviceModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_id");
          final int _cursorIndexOfDeviceModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_description");
          final int _cursorIndexOfDeviceModelGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_group");
          final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "new_flag");
          final int _cursorIndexOfOwnerAuthenticationId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_authentication_id");
          final int _cursorIndexOfOwnerUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_identifier");
          final int _cursorIndexOfResourceContext = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_context");
          final int _cursorIndexOfSiteAuthenticationId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_authentication_id");
          // No matching rows give an empty list, never null.
          final List<UltraBleDeviceEntity> _result = new ArrayList<UltraBleDeviceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UltraBleDeviceEntity _item;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAnomalies;
            // As in the other reads, anomalies goes into a primitive int without a null check.
            _tmpAnomalies = _cursor.getInt(_cursorIndexOfAnomalies);
            final String _tmpAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfAuthenticationId)) {
              _tmpAuthenticationId = null;
            } else {
              _tmpAuthenticationId = _cursor.getString(_cursorIndexOfAuthenticationId);
            }
            final String _tmpDeviceId32;
            if (_cursor.isNull(_cursorIndexOfDeviceId32)) {
              _tmpDeviceId32 = null;
            } else {
              _tmpDeviceId32 = _cursor.getString(_cursorIndexOfDeviceId32);
            }
            final String _tmpDeviceModelId;
            if (_cursor.isNull(_cursorIndexOfDeviceModelId)) {
              _tmpDeviceModelId = null;
            } else {
              _tmpDeviceModelId = _cursor.getString(_cursorIndexOfDeviceModelId);
            }
            final String _tmpDeviceModelDescription;
            if (_cursor.isNull(_cursorIndexOfDeviceModelDescription)) {
              _tmpDeviceModelDescription = null;
            } else {
              _tmpDeviceModelDescription = _cursor.getString(_cursorIndexOfDeviceModelDescription);
            }
            final String _tmpDeviceModelGroup;
            if (_cursor.isNull(_cursorIndexOfDeviceModelGroup)) {
              _tmpDeviceModelGroup = null;
            } else {
              _tmpDeviceModelGroup = _cursor.getString(_cursorIndexOfDeviceModelGroup);
            }
            final boolean _tmpNewFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNewFlag);
            // Same 1/0 decoding: non-zero means true.
            _tmpNewFlag = _tmp != 0;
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
            final String _tmpResourceContext;
            if (_cursor.isNull(_cursorIndexOfResourceContext)) {
              _tmpResourceContext = null;
            } else {
              _tmpResourceContext = _cursor.getString(_cursorIndexOfResourceContext);
            }
            final String _tmpSiteAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfSiteAuthenticationId)) {
              _tmpSiteAuthenticationId = null;
            } else {
              _tmpSiteAuthenticationId = _cursor.getString(_cursorIndexOfSiteAuthenticationId);
            }
            // Each matched row becomes one entity appended in cursor order; the query has no ORDER
            // BY, so that order is whatever SQLite returns.
            _item = new UltraBleDeviceEntity(_tmpMacAddress,_tmpName,_tmpUuid,_tmpAnomalies,_tmpAuthenticationId,_tmpDeviceId32,_tmpDeviceModelId,_tmpDeviceModelDescription,_tmpDeviceModelGroup,_tmpNewFlag,_tmpOwnerAuthenticationId,_tmpOwnerUserIdentifier,_tmpResourceContext,_tmpSiteAuthenticationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The query is released as well as the cursor because this call runs only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one device by device_id32 and completes with null when no row matches.
  @Override
  public Object readBleDeviceById32(final String id32,
      final Continuation<? super UltraBleDeviceEntity> $completion) {
    // The query can match several rows; only the first is used below.
    final String _sql = "SELECT * FROM ble_device WHERE device_id32 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id32 never matches in SQL, so the result is null.
    if (id32 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id32);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UltraBleDeviceEntity>() {
      @Override
      @Nullable
      public UltraBleDeviceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based lookup is needed because SELECT * does not fix the column order.
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAnomalies = CursorUtil.getColumnIndexOrThrow(_cursor, "anomalies");
          final int _cursorIndexOfAuthenticationId = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication_id");
          final int _cursorIndexOfDeviceId32 = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id32");
          final int _cursorIndexOfDeviceModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_id");
          final int _cursorIndexOfDeviceModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_description");
          final int _cursorIndexOfDeviceModelGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_group");
          final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "new_flag");
          final int _cursorIndexOfOwnerAuthenticationId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_authentication_id");
          final int _cursorIndexOfOwnerUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_identifier");
          final int _cursorIndexOfResourceContext = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_context");
          final int _cursorIndexOfSiteAuthenticationId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_authentication_id");
          final UltraBleDeviceEntity _result;
          // moveToFirst returns false on an empty result; when several rows share the id, only the
          // first the cursor yields is turned into an entity.
          if (_cursor.moveToFirst()) {
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAnomalies;
            _tmpAnomalies = _cursor.getInt(_cursorIndexOfAnomalies);
            final String _tmpAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfAuthenticationId)) {
              _tmpAuthenticationId = null;
            } else {
              _tmpAuthenticationId = _cursor.getString(_cursorIndexOfAuthenticationId);
            }
            final String _tmpDeviceId32;
            if (_cursor.isNull(_cursorIndexOfDeviceId32)) {
              _tmpDeviceId32 = null;
            } else {
              _tmpDeviceId32 = _cursor.getString(_cursorIndexOfDeviceId32);
            }
            final String _tmpDeviceModelId;
            if (_cursor.isNull(_cursorIndexOfDeviceModelId)) {
              _tmpDeviceModelId = null;
            } else {
              _tmpDeviceModelId = _cursor.getString(_cursorIndexOfDeviceModelId);
            }
            final String _tmpDeviceModelDescription;
            if (_cursor.isNull(_cursorIndexOfDeviceModelDescription)) {
              _tmpDeviceModelDescription = null;
            } else {
              _tmpDeviceModelDescription = _cursor.getString(_cursorIndexOfDeviceModelDescription);
            }
            final String _tmpDeviceModelGroup;
            if (_cursor.isNull(_cursorIndexOfDeviceModelGroup)) {
              _tmpDeviceModelGroup = null;
            } else {
              _tmpDeviceModelGroup = _cursor.getString(_cursorIndexOfDeviceModelGroup);
            }
            final boolean _tmpNewFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNewFlag);
            // Stored 0 reads as false, anything else as true.
            _tmpNewFlag = _tmp != 0;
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
            final String _tmpResourceContext;
            if (_cursor.isNull(_cursorIndexOfResourceContext)) {
              _tmpResourceContext = null;
            } else {
              _tmpResourceContext = _cursor.getString(_cursorIndexOfResourceContext);
            }
            final String _tmpSiteAuthenticationId;
            if (_cursor.isNull(_cursorIndexOfSiteAuthenticationId)) {
              _tmpSiteAuthenticationId = null;
            } else {
              _tmpSiteAuthenticationId = _cursor.getString(_cursorIndexOfSiteAuthenticationId);
            }
            _result = new UltraBleDeviceEntity(_tmpMacAddress,_tmpName,_tmpUuid,_tmpAnomalies,_tmpAuthenticationId,_tmpDeviceId32,_tmpDeviceModelId,_tmpDeviceModelDescription,_tmpDeviceModelGroup,_tmpNewFlag,_tmpOwnerAuthenticationId,_tmpOwnerUserIdentifier,_tmpResourceContext,_tmpSiteAuthenticationId);
          } else {
            // No matching row gives a null result, hence the @Nullable on call.
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released whether the row was found or not.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the type converter classes this DAO depends on; it is empty because every column maps
  // directly to a String, an int or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
