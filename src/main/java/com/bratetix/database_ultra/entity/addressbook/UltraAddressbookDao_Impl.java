/*
 * Stores and loads address book rows in the addressbook table through Room, mapping each
 * UltraAddressbookEntity to ten columns. The constructor prepares an insert adapter, an update
 * adapter, a delete-by-id adapter and three shared delete statements. Each write method runs on
 * Room's transaction dispatcher through CoroutinesRoom.execute, wraps its statement in an explicit
 * transaction and commits only if nothing threw. Reads bind their argument up front, walk the
 * cursor column by column and rebuild entities, while getOfflineAddressbook returns a Flow that
 * queries again whenever the table changes. Enum fields are stored as their constant names through
 * the private converter pairs at the end of the class, which throw on any name they do not list.
 */
package com.bratetix.database_ultra.entity.addressbook;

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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UltraAddressbookDao_Impl extends UltraAddressbookDao {
  // The database every adapter and statement below is bound to; it also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls that each write method
  // makes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UltraAddressbookEntity> __insertionAdapterOfUltraAddressbookEntity;

  private final EntityDeletionOrUpdateAdapter<UltraAddressbookEntity> __deletionAdapterOfUltraAddressbookEntity;

  private final EntityDeletionOrUpdateAdapter<UltraAddressbookEntity> __updateAdapterOfUltraAddressbookEntity;

  // Each shared statement is compiled once and handed out by acquire(), and the caller must
  // release() it again. The delete methods below release it in their finally blocks, so a failed
  // delete does not leave it held.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMacAddress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the adapters and statement holders; no SQL is run until a method below is called.
  public UltraAddressbookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUltraAddressbookEntity = new EntityInsertionAdapter<UltraAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is written with a
        // NULL id and insertAndReturnId returns the new row's rowid; id 7 is written as 7. OR
        // ABORT makes a constraint violation throw instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `addressbook` (`id`,`name`,`type`,`sub_type`,`card_type`,`electronic_key_type`,`access_code_length`,`ble_device_mac_address`,`sorting`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraAddressbookEntity value) {
        // Parameter positions follow the column list: 1 is id and 10 is uuid. Nullable fields bind
        // NULL, and enum fields bind the text returned by the matching convert...ToString method.
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp = UltraAddressbookDao_Impl.this.convertTypeToString(value.getType());
          statement.bindString(3, _tmp);
        }
        if (value.getSubType() == null) {
          statement.bindNull(4);
        } else {
          final String _tmp_1 = UltraAddressbookDao_Impl.this.convertSubTypeToString(value.getSubType());
          statement.bindString(4, _tmp_1);
        }
        if (value.getCardType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_2 = UltraAddressbookDao_Impl.this.convertCardTypeToString(value.getCardType());
          statement.bindString(5, _tmp_2);
        }
        if (value.getEcKeyType() == null) {
          statement.bindNull(6);
        } else {
          final String _tmp_3 = UltraAddressbookDao_Impl.this.convertEcKeyTypeToString(value.getEcKeyType());
          statement.bindString(6, _tmp_3);
        }
        // Bound with no null check, like id, so access_code_length receives a number on every
        // insert.
        statement.bindLong(7, value.getAccessCodeLength());
        if (value.getBleDeviceMacAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBleDeviceMacAddress());
        }
        if (value.getSorting() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp_4 = UltraAddressbookDao_Impl.this.convertSortingToString(value.getSorting());
          statement.bindString(9, _tmp_4);
        }
        if (value.getUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfUltraAddressbookEntity = new EntityDeletionOrUpdateAdapter<UltraAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `addressbook` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraAddressbookEntity value) {
        // Only the id is read from the entity, so a row is removed when its id matches whatever
        // its other fields hold, and an id with no row removes nothing.
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUltraAddressbookEntity = new EntityDeletionOrUpdateAdapter<UltraAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT throws on a constraint violation instead of resolving it, so the transaction
        // opened in update() is left uncommitted and rolls back.
        return "UPDATE OR ABORT `addressbook` SET `id` = ?,`name` = ?,`type` = ?,`sub_type` = ?,`card_type` = ?,`electronic_key_type` = ?,`access_code_length` = ?,`ble_device_mac_address` = ?,`sorting` = ?,`uuid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraAddressbookEntity value) {
        // Positions 1 to 10 are bound as in the insert adapter, except that an id of 0 is bound as
        // 0 here rather than turned into NULL.
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp = UltraAddressbookDao_Impl.this.convertTypeToString(value.getType());
          statement.bindString(3, _tmp);
        }
        if (value.getSubType() == null) {
          statement.bindNull(4);
        } else {
          final String _tmp_1 = UltraAddressbookDao_Impl.this.convertSubTypeToString(value.getSubType());
          statement.bindString(4, _tmp_1);
        }
        if (value.getCardType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_2 = UltraAddressbookDao_Impl.this.convertCardTypeToString(value.getCardType());
          statement.bindString(5, _tmp_2);
        }
        if (value.getEcKeyType() == null) {
          statement.bindNull(6);
        } else {
          final String _tmp_3 = UltraAddressbookDao_Impl.this.convertEcKeyTypeToString(value.getEcKeyType());
          statement.bindString(6, _tmp_3);
        }
        statement.bindLong(7, value.getAccessCodeLength());
        if (value.getBleDeviceMacAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBleDeviceMacAddress());
        }
        if (value.getSorting() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp_4 = UltraAddressbookDao_Impl.this.convertSortingToString(value.getSorting());
          statement.bindString(9, _tmp_4);
        }
        if (value.getUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getUuid());
        }
        // Position 11 feeds the WHERE clause from the same getId() as position 1, so the matched
        // row keeps its key and only the other nine columns change. An entity whose id has no row
        // updates nothing and raises no error.
        statement.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByMacAddress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM addressbook WHERE ble_device_mac_address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM addressbook WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Used only by delete() with no arguments; with no WHERE clause it removes every address
        // book row.
        final String _query = "DELETE FROM addressbook";
        return _query;
      }
    };
  }

  // Inserts one entity and resumes the caller with the rowid of the new row.
  @Override
  @Nullable
  public Object insert(@NonNull final UltraAddressbookEntity addressbook,
      @NonNull final Continuation<? super Long> $completion) {
    // The true flag runs the Callable on Room's transaction dispatcher. Any exception skips
    // setTransactionSuccessful, so endTransaction rolls the insert back and the exception reaches
    // the caller's coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUltraAddressbookEntity.insertAndReturnId(addressbook);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object insert(@NonNull final java.util.List<UltraAddressbookEntity> addressbooks,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows share one transaction. If the third of five entities aborts, the two already
          // written are rolled back and nothing is stored. An empty list commits without writing.
          __insertionAdapterOfUltraAddressbookEntity.insert(addressbooks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final UltraAddressbookEntity addressbook,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of deleted rows, but it is dropped here, so deleting an
          // entity whose id is absent completes silently.
          __deletionAdapterOfUltraAddressbookEntity.handle(addressbook);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final java.util.List<UltraAddressbookEntity> addressbooks,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is deleted by its id inside the one transaction, so a failure part way
          // through undoes the deletions already made in this call.
          __deletionAdapterOfUltraAddressbookEntity.handleMultiple(addressbooks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object update(@NonNull final UltraAddressbookEntity addressbook,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matched by id alone. If no row has that id, nothing changes and the empty transaction
          // still commits.
          __updateAdapterOfUltraAddressbookEntity.handle(addressbook);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the address book rows bound to one device address.
  @Override
  @Nullable
  public Object deleteByMacAddress(@Nullable final String macAddress,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The release in the
        // finally returns it for the next caller even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMacAddress.acquire();
        int _argIndex = 1;
        // A null address is bound as NULL, and ble_device_mac_address = NULL is never true in
        // SQLite. Passing null therefore deletes no rows, not even the device-less ones that
        // getOfflineAddressbook finds with IS NULL.
        if (macAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, macAddress);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so callers cannot tell whether any row matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByMacAddress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteById(final long id,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Same acquire, bind, execute, release pattern with the id as the only argument; an id
        // with no row deletes nothing.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing is bound between acquire and execute because this statement has no parameters.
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

  // Loads at most one address book for a device address, or null when none matches.
  @Override
  @Nullable
  public Object readBleAddressbookByMacAddress(@Nullable final String macAddress,
      @NonNull final Continuation<? super UltraAddressbookEntity> $completion) {
    final String _sql = "SELECT * FROM addressbook WHERE ble_device_mac_address = ?";
    // RoomSQLiteQuery.acquire takes a pooled query sized for one argument. It is bound here,
    // before the Callable runs, and released in the finally below, so it serves exactly one call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // The cancellation signal ties the query to the caller's coroutine, so cancelling the
    // coroutine cancels the running SQLite query. The false passed to execute means no transaction
    // is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UltraAddressbookEntity>() {
      @Override
      @Nullable
      public UltraAddressbookEntity call() throws Exception {
        // There is no ORDER BY and only moveToFirst is used, so if several address books share one
        // MAC address SQLite decides which one comes back. No rows gives null, and a null address
        // never matches the = test, so it always yields null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result set lacks a column. These names must
          // therefore stay in step with the table and with the insert and update column lists.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfEcKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "electronic_key_type");
          final int _cursorIndexOfAccessCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code_length");
          final int _cursorIndexOfBleDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_device_mac_address");
          final int _cursorIndexOfSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final UltraAddressbookEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id and access_code_length are read straight into a long and an int with no isNull
            // check. Every other column is checked for NULL first.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UltraBleDeviceTypeEntity _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // Text columns go through the string-to-enum converters. A stored value they do not
            // list, such as a type written as 'udir' in lower case, makes the whole read throw
            // IllegalArgumentException rather than return a partial entity.
            _tmpType = UltraAddressbookDao_Impl.this.convertStringToType(_tmp);
            final UltraBleDeviceSubTypeEntity _tmpSubType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSubType);
            }
            _tmpSubType = UltraAddressbookDao_Impl.this.convertStringToSubType(_tmp_1);
            final UltraBleDeviceCardTypeEntity _tmpCardType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCardType);
            }
            _tmpCardType = UltraAddressbookDao_Impl.this.convertStringToCardType(_tmp_2);
            final UltraBleDeviceElectronicKeyEntity _tmpEcKeyType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEcKeyType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEcKeyType);
            }
            _tmpEcKeyType = UltraAddressbookDao_Impl.this.convertStringToEcKeyType(_tmp_3);
            final int _tmpAccessCodeLength;
            _tmpAccessCodeLength = _cursor.getInt(_cursorIndexOfAccessCodeLength);
            final String _tmpBleDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfBleDeviceMacAddress)) {
              _tmpBleDeviceMacAddress = null;
            } else {
              _tmpBleDeviceMacAddress = _cursor.getString(_cursorIndexOfBleDeviceMacAddress);
            }
            final UltraAddressbookSortingEntity _tmpSorting;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSorting)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSorting);
            }
            _tmpSorting = UltraAddressbookDao_Impl.this.convertStringToSorting(_tmp_4);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // Constructor arguments follow the column order id, name, type, sub_type, card_type,
            // electronic_key_type, access_code_length, ble_device_mac_address, sorting, uuid.
            _result = new UltraAddressbookEntity(_tmpId,_tmpName,_tmpType,_tmpSubType,_tmpCardType,_tmpEcKeyType,_tmpAccessCodeLength,_tmpBleDeviceMacAddress,_tmpSorting,_tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether mapping succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same flow and mapping as readBleAddressbookByMacAddress, keyed by id instead. It returns the
  // first row with that id, or null when there is none.
  @Override
  @Nullable
  public Object readBleAddressbookById(final long id,
      @NonNull final Continuation<? super UltraAddressbookEntity> $completion) {
    final String _sql = "SELECT * FROM addressbook WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UltraAddressbookEntity>() {
      @Override
      @Nullable
      public UltraAddressbookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfEcKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "electronic_key_type");
          final int _cursorIndexOfAccessCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code_length");
          final int _cursorIndexOfBleDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_device_mac_address");
          final int _cursorIndexOfSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final UltraAddressbookEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UltraBleDeviceTypeEntity _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = UltraAddressbookDao_Impl.this.convertStringToType(_tmp);
            final UltraBleDeviceSubTypeEntity _tmpSubType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSubType);
            }
            _tmpSubType = UltraAddressbookDao_Impl.this.convertStringToSubType(_tmp_1);
            final UltraBleDeviceCardTypeEntity _tmpCardType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCardType);
            }
            _tmpCardType = UltraAddressbookDao_Impl.this.convertStringToCardType(_tmp_2);
            final UltraBleDeviceElectronicKeyEntity _tmpEcKeyType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEcKeyType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEcKeyType);
            }
            _tmpEcKeyType = UltraAddressbookDao_Impl.this.convertStringToEcKeyType(_tmp_3);
            final int _tmpAccessCodeLength;
            _tmpAccessCodeLength = _cursor.getInt(_cursorIndexOfAccessCodeLength);
            final String _tmpBleDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfBleDeviceMacAddress)) {
              _tmpBleDeviceMacAddress = null;
            } else {
              _tmpBleDeviceMacAddress = _cursor.getString(_cursorIndexOfBleDeviceMacAddress);
            }
            final UltraAddressbookSortingEntity _tmpSorting;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSorting)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSorting);
            }
            _tmpSorting = UltraAddressbookDao_Impl.this.convertStringToSorting(_tmp_4);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result = new UltraAddressbookEntity(_tmpId,_tmpName,_tmpType,_tmpSubType,_tmpCardType,_tmpEcKeyType,_tmpAccessCodeLength,_tmpBleDeviceMacAddress,_tmpSorting,_tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Streams all address books that have no device address, as a list refreshed on every table
  // change.
  @Override
  @NonNull
  public Flow<java.util.List<UltraAddressbookEntity>> getOfflineAddressbook() {
    final String _sql = "SELECT * FROM addressbook WHERE ble_device_mac_address IS NULL";
    // The IS NULL test needs no parameter, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the addressbook table. The Callable runs when the Flow is collected and
    // again after each write that invalidates that table, and each run emits a fresh list. Every
    // write method of this DAO touches that table, so each one triggers a re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"addressbook"}, new Callable<java.util.List<UltraAddressbookEntity>>() {
      @Override
      @NonNull
      public java.util.List<UltraAddressbookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfEcKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "electronic_key_type");
          final int _cursorIndexOfAccessCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code_length");
          final int _cursorIndexOfBleDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_device_mac_address");
          final int _cursorIndexOfSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          // The list is sized from getCount and filled in cursor order. With no matching rows the
          // Flow emits an empty list, never null.
          final java.util.List<UltraAddressbookEntity> _result = new ArrayList<UltraAddressbookEntity>(_cursor.getCount());
          // Each row is mapped with the same steps as the single-row reads. One unknown enum text
          // ends the run with IllegalArgumentException, which reaches the collector.
          while (_cursor.moveToNext()) {
            final UltraAddressbookEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UltraBleDeviceTypeEntity _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = UltraAddressbookDao_Impl.this.convertStringToType(_tmp);
            final UltraBleDeviceSubTypeEntity _tmpSubType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSubType);
            }
            _tmpSubType = UltraAddressbookDao_Impl.this.convertStringToSubType(_tmp_1);
            final UltraBleDeviceCardTypeEntity _tmpCardType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCardType);
            }
            _tmpCardType = UltraAddressbookDao_Impl.this.convertStringToCardType(_tmp_2);
            final UltraBleDeviceElectronicKeyEntity _tmpEcKeyType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEcKeyType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEcKeyType);
            }
            _tmpEcKeyType = UltraAddressbookDao_Impl.this.convertStringToEcKeyType(_tmp_3);
            final int _tmpAccessCodeLength;
            _tmpAccessCodeLength = _cursor.getInt(_cursorIndexOfAccessCodeLength);
            final String _tmpBleDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfBleDeviceMacAddress)) {
              _tmpBleDeviceMacAddress = null;
            } else {
              _tmpBleDeviceMacAddress = _cursor.getString(_cursorIndexOfBleDeviceMacAddress);
            }
            final UltraAddressbookSortingEntity _tmpSorting;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSorting)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSorting);
            }
            _tmpSorting = UltraAddressbookDao_Impl.this.convertStringToSorting(_tmp_4);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new UltraAddressbookEntity(_tmpId,_tmpName,_tmpType,_tmpSubType,_tmpCardType,_tmpEcKeyType,_tmpAccessCodeLength,_tmpBleDeviceMacAddress,_tmpSorting,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same query object is reused on every
          // re-run and cannot be released after a single pass.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is garbage collected, that
        // is, after the Flow and its collectors no longer hold it.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every enum column is handled by the private converter pairs
  // below, so no external converter class has to be supplied.
  @NonNull
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes an enum as its constant name, and null stays null so the column stores NULL. The
  // default branch throws only for a constant that has no case here, so a constant added to the
  // enum without a case fails on insert or update.
  private String convertTypeToString(final UltraBleDeviceTypeEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case ULTO: return "ULTO";
      case UDIR: return "UDIR";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of convertTypeToString. Matching is exact and case-sensitive, so 'UDIR' reads back as
  // UDIR while 'Udir' or ' UDIR' throws. Renaming a constant breaks reading rows stored under the
  // old name.
  private UltraBleDeviceTypeEntity convertStringToType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ULTO": return UltraBleDeviceTypeEntity.ULTO;
      case "UDIR": return UltraBleDeviceTypeEntity.UDIR;
      case "UNKNOWN": return UltraBleDeviceTypeEntity.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Type and sub-type both have an UNKNOWN constant and both store the text 'UNKNOWN'. Each column
  // is decoded by its own converter, so the shared text maps back to the right enum.
  private String convertSubTypeToString(final UltraBleDeviceSubTypeEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case VIP: return "VIP";
      case SBC: return "SBC";
      case SBC_TOP: return "SBC_TOP";
      case SBC_INDIRECT: return "SBC_INDIRECT";
      case SBC_TOP_INDIRECT: return "SBC_TOP_INDIRECT";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Lists every name that convertSubTypeToString writes, so a sub-type stored through this DAO
  // reads back as the same constant. For example, SBC_TOP_INDIRECT is stored as 'SBC_TOP_INDIRECT'
  // and returns as that constant.
  private UltraBleDeviceSubTypeEntity convertStringToSubType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "VIP": return UltraBleDeviceSubTypeEntity.VIP;
      case "SBC": return UltraBleDeviceSubTypeEntity.SBC;
      case "SBC_TOP": return UltraBleDeviceSubTypeEntity.SBC_TOP;
      case "SBC_INDIRECT": return UltraBleDeviceSubTypeEntity.SBC_INDIRECT;
      case "SBC_TOP_INDIRECT": return UltraBleDeviceSubTypeEntity.SBC_TOP_INDIRECT;
      case "UNKNOWN": return UltraBleDeviceSubTypeEntity.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Card type has three constants and no UNKNOWN fallback, so only these three names round-trip.
  private String convertCardTypeToString(final UltraBleDeviceCardTypeEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NO_DESCRIPTION: return "NO_DESCRIPTION";
      case ALIAS: return "ALIAS";
      case CALL_ID: return "CALL_ID";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // A card_type value outside the three names, such as text written by other code, fails the whole
  // read rather than mapping to a default.
  private UltraBleDeviceCardTypeEntity convertStringToCardType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NO_DESCRIPTION": return UltraBleDeviceCardTypeEntity.NO_DESCRIPTION;
      case "ALIAS": return UltraBleDeviceCardTypeEntity.ALIAS;
      case "CALL_ID": return UltraBleDeviceCardTypeEntity.CALL_ID;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The entity field is ecKeyType but the column is electronic_key_type. The stored text is still
  // the constant name, such as 'WIEG'.
  private String convertEcKeyTypeToString(final UltraBleDeviceElectronicKeyEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NONE: return "NONE";
      case WIEG: return "WIEG";
      case ETH: return "ETH";
      case SIMPLEKEY: return "SIMPLEKEY";
      case IMMOTEC: return "IMMOTEC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact-match decode for the five electronic key names; null stays null and any other text
  // throws.
  private UltraBleDeviceElectronicKeyEntity convertStringToEcKeyType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NONE": return UltraBleDeviceElectronicKeyEntity.NONE;
      case "WIEG": return UltraBleDeviceElectronicKeyEntity.WIEG;
      case "ETH": return UltraBleDeviceElectronicKeyEntity.ETH;
      case "SIMPLEKEY": return UltraBleDeviceElectronicKeyEntity.SIMPLEKEY;
      case "IMMOTEC": return UltraBleDeviceElectronicKeyEntity.IMMOTEC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Only ALPHABETICAL and CUSTOM can be written. A null sorting stores NULL rather than a default
  // value.
  private String convertSortingToString(final UltraAddressbookSortingEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case ALPHABETICAL: return "ALPHABETICAL";
      case CUSTOM: return "CUSTOM";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // A row with NULL sorting reads back with sorting null, so callers have to choose their own
  // default order.
  private UltraAddressbookSortingEntity convertStringToSorting(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ALPHABETICAL": return UltraAddressbookSortingEntity.ALPHABETICAL;
      case "CUSTOM": return UltraAddressbookSortingEntity.CUSTOM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
