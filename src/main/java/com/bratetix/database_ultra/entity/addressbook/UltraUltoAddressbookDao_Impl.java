/*
 * Stores, deletes and reads rows of the `ulto_addressbook` table for UltraUltoAddressbookEntity,
 * using the Room library on top of SQLite. Each write method runs its statement inside a database
 * transaction and hands the work to CoroutinesRoom.execute, so callers use it through a coroutine
 * Continuation. The two one-shot reads turn matching cursor rows into entities with all 22
 * columns. getAddressbook instead returns a Flow that runs the same query again whenever the table
 * changes. The status enum is stored as its constant name in text, and two private converters
 * handle that mapping for both writes and reads.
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

/**
 * Concrete DAO whose constructor builds every insert, update and delete statement once against a
 * single RoomDatabase. The suspend-style methods then reuse those statements on each call. Each
 * method that takes a Continuation returns either its result or a suspension marker from
 * CoroutinesRoom.execute, and the caller's coroutine resumes with Unit, an entity or a list once
 * the database work ends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UltraUltoAddressbookDao_Impl extends UltraUltoAddressbookDao {
  // Database that every adapter, shared statement and query in this class runs against;
  // transactions are begun and ended on it directly.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. Used by both insert overloads, so inserting a
  // row whose id already exists replaces the stored row instead of failing.
  private final EntityInsertionAdapter<UltraUltoAddressbookEntity> __insertionAdapterOfUltraUltoAddressbookEntity;

  // Deletes entities by matching only their id; all the other fields of the passed entity are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<UltraUltoAddressbookEntity> __deletionAdapterOfUltraUltoAddressbookEntity;

  // Rewrites every column of the row whose id equals the entity's id. It is used by update, which
  // takes a list.
  private final EntityDeletionOrUpdateAdapter<UltraUltoAddressbookEntity> __updateAdapterOfUltraUltoAddressbookEntity;

  // Cached DELETE filtered by status text. It is acquired and released around each deleteByStatus
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStatus;

  // Cached DELETE of every row whose addressbook_id matches a single long argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAddressbookId;

  // Cached DELETE of the row or rows whose id equals a given long. Unlike the entity-based delete,
  // it needs no entity object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Cached DELETE that needs both addressbook_id and status to match, used by the two-argument
  // delete overload.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAddressbookAndStatus;

  // Cached DELETE with no WHERE clause, which empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement holders here. Each one returns its SQL text from createQuery, and
  // the actual SQL runs later, when the methods below call insert, handle or acquire.
  public UltraUltoAddressbookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must fill placeholders 1 to 22 in exactly the column order of the
    // INSERT text; moving a column in one without the other would store values in the wrong
    // columns.
    this.__insertionAdapterOfUltraUltoAddressbookEntity = new EntityInsertionAdapter<UltraUltoAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For an integer primary key, SQLite then assigns
        // a fresh rowid, so entities built with id 0 get new rows, while a nonzero id replaces any
        // row that already has it.
        return "INSERT OR REPLACE INTO `ulto_addressbook` (`id`,`addressbook_id`,`status`,`kr`,`logical_address`,`name`,`password`,`rfid_code`,`visible`,`maps_image`,`relay_id`,`remote_server`,`logo`,`sbc_address`,`sbc_top_address`,`indirect_address`,`second_name`,`description`,`UUID`,`position`,`hash`,`error`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraUltoAddressbookEntity value) {
        // The raw id is bound here, and the SQL turns 0 into NULL. An entity with id 5 overwrites
        // row 5, while id 0 creates a new row.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAddressbookId());
        // A null status is stored as SQL NULL. Any other value goes through convertStatusToString,
        // so ADD is stored as the text "ADD".
        if (value.getStatus() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp = UltraUltoAddressbookDao_Impl.this.convertStatusToString(value.getStatus());
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, value.getKr());
        // Nullable text columns follow one pattern: a null getter result binds NULL, and anything
        // else binds the string as is. The same holds for name, password, rfid_code,
        // remote_server, indirect_address, second_name, description and hash.
        if (value.getLogicalAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLogicalAddress());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getPassword() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPassword());
        }
        if (value.getRfidCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRfidCode());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The read paths below turn any
        // nonzero value back into true.
        final int _tmp_1 = value.getVisible() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // Long fields are bound directly with no null check, since their getters return
        // primitives; maps_image, relay_id, logo, both sbc columns, UUID and position all follow
        // this.
        statement.bindLong(10, value.getMapsImage());
        statement.bindLong(11, value.getRelayId());
        if (value.getRemoteServer() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getRemoteServer());
        }
        statement.bindLong(13, value.getLogo());
        statement.bindLong(14, value.getSbcAddress());
        statement.bindLong(15, value.getSbcTopAddress());
        if (value.getIndirectAddress() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getIndirectAddress());
        }
        if (value.getSecondName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getSecondName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getDescription());
        }
        // The UUID column holds a long here, not text, because the entity getter returns a number.
        statement.bindLong(19, value.getUuid());
        statement.bindLong(20, value.getPosition());
        if (value.getHash() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getHash());
        }
        // The error flag uses the same 1/0 encoding as visible, at the last placeholder, 22.
        final int _tmp_2 = value.getError() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
      }
    };
    // Binds only the id, so an entity whose id is not in the table deletes nothing and raises no
    // error.
    this.__deletionAdapterOfUltraUltoAddressbookEntity = new EntityDeletionOrUpdateAdapter<UltraUltoAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ulto_addressbook` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraUltoAddressbookEntity value) {
        // The single placeholder is the WHERE id value; an entity with id 0 matches only a row
        // whose stored id is 0.
        statement.bindLong(1, value.getId());
      }
    };
    // Binds 23 values: the 22 SET columns in the same order as the insert, then the id again for
    // the WHERE clause.
    this.__updateAdapterOfUltraUltoAddressbookEntity = new EntityDeletionOrUpdateAdapter<UltraUltoAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that if the new values break a uniqueness constraint, the conflicting
        // rows are deleted so the update can go through instead of failing.
        return "UPDATE OR REPLACE `ulto_addressbook` SET `id` = ?,`addressbook_id` = ?,`status` = ?,`kr` = ?,`logical_address` = ?,`name` = ?,`password` = ?,`rfid_code` = ?,`visible` = ?,`maps_image` = ?,`relay_id` = ?,`remote_server` = ?,`logo` = ?,`sbc_address` = ?,`sbc_top_address` = ?,`indirect_address` = ?,`second_name` = ?,`description` = ?,`UUID` = ?,`position` = ?,`hash` = ?,`error` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraUltoAddressbookEntity value) {
        // SET `id` receives the entity's own id, which is also the WHERE value at placeholder 23,
        // so the key of the updated row stays the same.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAddressbookId());
        if (value.getStatus() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp = UltraUltoAddressbookDao_Impl.this.convertStatusToString(value.getStatus());
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, value.getKr());
        if (value.getLogicalAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLogicalAddress());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getPassword() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPassword());
        }
        if (value.getRfidCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRfidCode());
        }
        final int _tmp_1 = value.getVisible() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, value.getMapsImage());
        statement.bindLong(11, value.getRelayId());
        if (value.getRemoteServer() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getRemoteServer());
        }
        statement.bindLong(13, value.getLogo());
        statement.bindLong(14, value.getSbcAddress());
        statement.bindLong(15, value.getSbcTopAddress());
        if (value.getIndirectAddress() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getIndirectAddress());
        }
        if (value.getSecondName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getSecondName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getDescription());
        }
        statement.bindLong(19, value.getUuid());
        statement.bindLong(20, value.getPosition());
        if (value.getHash() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getHash());
        }
        final int _tmp_2 = value.getError() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        // Placeholder 23 picks the row to change. If no row has this id, the update changes
        // nothing and no row is inserted.
        statement.bindLong(23, value.getId());
      }
    };
    // With a NULL status the comparison status = NULL is never true in SQL, so
    // deleteByStatus(null) removes no rows, not even rows whose status is NULL.
    this.__preparedStmtOfDeleteByStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Status is compared as text, so the value bound later must be produced by
        // convertStatusToString to match the stored form.
        final String _query = "DELETE FROM ulto_addressbook WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddressbookId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every item of one addressbook; passing an id that no row uses deletes nothing.
        final String _query = "DELETE FROM ulto_addressbook WHERE addressbook_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by raw id value; unlike the insert, there is no nullif here, so an id of 0 only
        // matches a stored 0.
        final String _query = "DELETE FROM ulto_addressbook WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddressbookAndStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold. A NULL status again matches nothing, so delete(id, null)
        // leaves the table unchanged.
        final String _query = "DELETE FROM ulto_addressbook WHERE addressbook_id = ? AND status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No parameters are bound, so the delete-all method goes straight from acquire to execute.
        final String _query = "DELETE FROM ulto_addressbook";
        return _query;
      }
    };
  }

  // Stores one entity through the insertion adapter. Passing true to CoroutinesRoom.execute marks
  // the work as a write transaction, and the Callable then begins its own transaction on the
  // database.
  @Override
  @Nullable
  public Object insert(@NonNull final UltraUltoAddressbookEntity addressbookRow,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction is only committed if setTransactionSuccessful runs. If the adapter
        // throws, that call is skipped, and endTransaction in the finally block rolls the insert
        // back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUltraUltoAddressbookEntity.insert(addressbookRow);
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
  public Object insert(@NonNull final java.util.List<UltraUltoAddressbookEntity> addressbookRows,
      @NonNull final Continuation<? super Unit> $completion) {
    // Inserts the whole list in one transaction. If any row fails, none of the rows are kept,
    // because the commit flag is never set.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list binds nothing and still commits an empty transaction.
          __insertionAdapterOfUltraUltoAddressbookEntity.insert(addressbookRows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes one entity by its id and returns Unit. The number of rows removed, which handle
  // reports, is not passed back.
  @Override
  @Nullable
  public Object delete(@NonNull final UltraUltoAddressbookEntity addressbookRow,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUltraUltoAddressbookEntity.handle(addressbookRow);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each listed entity by id in one transaction, so either every listed id is removed or,
  // on failure, none are.
  @Override
  @Nullable
  public Object delete(@NonNull final java.util.List<UltraUltoAddressbookEntity> addressbookRows,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUltraUltoAddressbookEntity.handleMultiple(addressbookRows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every listed entity by id in one transaction. Entities whose id is absent change
  // nothing, and the whole batch rolls back if any statement throws.
  @Override
  @Nullable
  public Object update(@NonNull final java.util.List<UltraUltoAddressbookEntity> addressbookRows,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUltraUltoAddressbookEntity.handleMultiple(addressbookRows);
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
  public Object deleteByStatus(@Nullable final UltraRowStatusEntity status,
      @NonNull final Continuation<? super Unit> $completion) {
    // The shared statement is acquired inside the Callable, so it is prepared on the thread that
    // runs the database work.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the cached statement for exclusive use. It must be matched by the
        // release in the finally block, or later callers cannot reuse the cached statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder. A null status binds NULL, and as noted for the SQL,
        // that removes no rows.
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          final String _tmp = UltraUltoAddressbookDao_Impl.this.convertStatusToString(status);
          _stmt.bindString(_argIndex, _tmp);
        }
        // The parameter is bound before the transaction opens. Only executeUpdateDelete runs
        // between begin and commit.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteByAddressbookId(final long addressbookId,
      @NonNull final Continuation<? super Unit> $completion) {
    // Follows the same acquire, bind, transaction and release pattern as deleteByStatus, with a
    // plain long argument that needs no null handling.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddressbookId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, addressbookId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByAddressbookId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteById(final long id,
      @NonNull final Continuation<? super Unit> $completion) {
    // Removes rows by id without building an entity; the count of removed rows is discarded.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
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
  public Object delete(final long addressbookId, @Nullable final UltraRowStatusEntity status,
      @NonNull final Continuation<? super Unit> $completion) {
    // Placeholder 1 takes addressbookId and placeholder 2 takes status, matching the order of the
    // WHERE clause; swapping them would compare an id against status text.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddressbookAndStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, addressbookId);
        _argIndex = 2;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          final String _tmp = UltraUltoAddressbookDao_Impl.this.convertStatusToString(status);
          _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByAddressbookAndStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final Continuation<? super Unit> $completion) {
    // Clears the table in one transaction. Calling it on an empty table is harmless and deletes
    // nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  // Looks up one row by id and resumes with the entity, or with null when no row matches. The
  // query is built and bound on the calling thread, and only the cursor work runs inside execute.
  @Override
  @Nullable
  public Object readAddressbook(final long id,
      @NonNull final Continuation<? super UltraUltoAddressbookEntity> $completion) {
    final String _sql = "SELECT * FROM ulto_addressbook WHERE id = ?";
    // RoomSQLiteQuery.acquire takes a query object from Room's pool with one argument slot. It is
    // given back by the release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal passed to execute lets cancelling the calling coroutine also cancel
    // the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UltraUltoAddressbookEntity>() {
      @Override
      @Nullable
      public UltraUltoAddressbookEntity call() throws Exception {
        // Passing false and null to DBUtil.query runs the query with no copying of the cursor and
        // no cancellation signal on the cursor itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a column is missing, so a table lacking any of the 22
          // columns fails here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressbook_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfKr = CursorUtil.getColumnIndexOrThrow(_cursor, "kr");
          final int _cursorIndexOfLogicalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "logical_address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfRfidCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rfid_code");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfMapsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_image");
          final int _cursorIndexOfRelayId = CursorUtil.getColumnIndexOrThrow(_cursor, "relay_id");
          final int _cursorIndexOfRemoteServer = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_server");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfSbcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sbc_address");
          final int _cursorIndexOfSbcTopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sbc_top_address");
          final int _cursorIndexOfIndirectAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "indirect_address");
          final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final UltraUltoAddressbookEntity _result;
          // Only the first row is used. If several rows shared an id, the rest would be skipped,
          // and an empty cursor gives a null result.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAddressbookId;
            _tmpAddressbookId = _cursor.getLong(_cursorIndexOfAddressbookId);
            final UltraRowStatusEntity _tmpStatus;
            final String _tmp;
            // A NULL status reaches convertStringToStatus as null and comes back as null. Text
            // outside the four known names makes the whole read throw.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = UltraUltoAddressbookDao_Impl.this.convertStringToStatus(_tmp);
            final long _tmpKr;
            _tmpKr = _cursor.getLong(_cursorIndexOfKr);
            final String _tmpLogicalAddress;
            if (_cursor.isNull(_cursorIndexOfLogicalAddress)) {
              _tmpLogicalAddress = null;
            } else {
              _tmpLogicalAddress = _cursor.getString(_cursorIndexOfLogicalAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpRfidCode;
            if (_cursor.isNull(_cursorIndexOfRfidCode)) {
              _tmpRfidCode = null;
            } else {
              _tmpRfidCode = _cursor.getString(_cursorIndexOfRfidCode);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            // Any nonzero integer counts as true; for example, a stored 1 or 2 both give visible =
            // true, and 0 gives false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final long _tmpMapsImage;
            _tmpMapsImage = _cursor.getLong(_cursorIndexOfMapsImage);
            final long _tmpRelayId;
            _tmpRelayId = _cursor.getLong(_cursorIndexOfRelayId);
            final String _tmpRemoteServer;
            if (_cursor.isNull(_cursorIndexOfRemoteServer)) {
              _tmpRemoteServer = null;
            } else {
              _tmpRemoteServer = _cursor.getString(_cursorIndexOfRemoteServer);
            }
            final long _tmpLogo;
            _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
            final long _tmpSbcAddress;
            _tmpSbcAddress = _cursor.getLong(_cursorIndexOfSbcAddress);
            final long _tmpSbcTopAddress;
            _tmpSbcTopAddress = _cursor.getLong(_cursorIndexOfSbcTopAddress);
            final String _tmpIndirectAddress;
            if (_cursor.isNull(_cursorIndexOfIndirectAddress)) {
              _tmpIndirectAddress = null;
            } else {
              _tmpIndirectAddress = _cursor.getString(_cursorIndexOfIndirectAddress);
            }
            final String _tmpSecondName;
            if (_cursor.isNull(_cursorIndexOfSecondName)) {
              _tmpSecondName = null;
            } else {
              _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpUuid;
            _tmpUuid = _cursor.getLong(_cursorIndexOfUuid);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final boolean _tmpError;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfError);
            _tmpError = _tmp_2 != 0;
            // The argument order must match the entity constructor exactly. Several neighbours
            // share a type, such as the long fields logo, sbc_address and sbc_top_address, so a
            // swap would still compile but mix up the values.
            _result = new UltraUltoAddressbookEntity(_tmpId,_tmpAddressbookId,_tmpStatus,_tmpKr,_tmpLogicalAddress,_tmpName,_tmpPassword,_tmpRfidCode,_tmpVisible,_tmpMapsImage,_tmpRelayId,_tmpRemoteServer,_tmpLogo,_tmpSbcAddress,_tmpSbcTopAddress,_tmpIndirectAddress,_tmpSecondName,_tmpDescription,_tmpUuid,_tmpPosition,_tmpHash,_tmpError);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released back to Room's pool, and both happen
          // even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row of one addressbook as a list. Unlike readAddressbook, no match gives an
  // empty list, never null.
  @Override
  @Nullable
  public Object readAddressbookItems(final long addressbookId,
      @NonNull final Continuation<? super java.util.List<UltraUltoAddressbookEntity>> $completion) {
    final String _sql = "SELECT * FROM ulto_addressbook WHERE addressbook_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, addressbookId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<java.util.List<UltraUltoAddressbookEntity>>() {
      @Override
      @NonNull
      public java.util.List<UltraUltoAddressbookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressbook_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfKr = CursorUtil.getColumnIndexOrThrow(_cursor, "kr");
          final int _cursorIndexOfLogicalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "logical_address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfRfidCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rfid_code");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfMapsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_image");
          final int _cursorIndexOfRelayId = CursorUtil.getColumnIndexOrThrow(_cursor, "relay_id");
          final int _cursorIndexOfRemoteServer = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_server");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfSbcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sbc_address");
          final int _cursorIndexOfSbcTopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sbc_top_address");
          final int _cursorIndexOfIndirectAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "indirect_address");
          final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          // The list is created with room for exactly the number of rows in the cursor, so adding
          // rows never has to grow it.
          final java.util.List<UltraUltoAddressbookEntity> _result = new ArrayList<UltraUltoAddressbookEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once; for three
          // matching rows the loop runs three times and the list ends with three entities.
          while (_cursor.moveToNext()) {
            final UltraUltoAddressbookEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAddressbookId;
            _tmpAddressbookId = _cursor.getLong(_cursorIndexOfAddressbookId);
            final UltraRowStatusEntity _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // Status is converted per row. One row with an unknown status text makes the whole
            // call throw, and no partial list is returned.
            _tmpStatus = UltraUltoAddressbookDao_Impl.this.convertStringToStatus(_tmp);
            final long _tmpKr;
            _tmpKr = _cursor.getLong(_cursorIndexOfKr);
            final String _tmpLogicalAddress;
            if (_cursor.isNull(_cursorIndexOfLogicalAddress)) {
              _tmpLogicalAddress = null;
            } else {
              _tmpLogicalAddress = _cursor.getString(_cursorIndexOfLogicalAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpRfidCode;
            if (_cursor.isNull(_cursorIndexOfRfidCode)) {
              _tmpRfidCode = null;
            } else {
              _tmpRfidCode = _cursor.getString(_cursorIndexOfRfidCode);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final long _tmpMapsImage;
            _tmpMapsImage = _cursor.getLong(_cursorIndexOfMapsImage);
            final long _tmpRelayId;
            _tmpRelayId = _cursor.getLong(_cursorIndexOfRelayId);
            final String _tmpRemoteServer;
            if (_cursor.isNull(_cursorIndexOfRemoteServer)) {
              _tmpRemoteServer = null;
            } else {
              _tmpRemoteServer = _cursor.getString(_cursorIndexOfRemoteServer);
            }
            final long _tmpLogo;
            _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
            final long _tmpSbcAddress;
            _tmpSbcAddress = _cursor.getLong(_cursorIndexOfSbcAddress);
            final long _tmpSbcTopAddress;
            _tmpSbcTopAddress = _cursor.getLong(_cursorIndexOfSbcTopAddress);
            final String _tmpIndirectAddress;
            if (_cursor.isNull(_cursorIndexOfIndirectAddress)) {
              _tmpIndirectAddress = null;
            } else {
              _tmpIndirectAddress = _cursor.getString(_cursorIndexOfIndirectAddress);
            }
            final String _tmpSecondName;
            if (_cursor.isNull(_cursorIndexOfSecondName)) {
              _tmpSecondName = null;
            } else {
              _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpUuid;
            _tmpUuid = _cursor.getLong(_cursorIndexOfUuid);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final boolean _tmpError;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfError);
            _tmpError = _tmp_2 != 0;
            // Each row becomes a new entity in cursor order. The SQL has no ORDER BY, so callers
            // must not rely on any particular order.
            _item = new UltraUltoAddressbookEntity(_tmpId,_tmpAddressbookId,_tmpStatus,_tmpKr,_tmpLogicalAddress,_tmpName,_tmpPassword,_tmpRfidCode,_tmpVisible,_tmpMapsImage,_tmpRelayId,_tmpRemoteServer,_tmpLogo,_tmpSbcAddress,_tmpSbcTopAddress,_tmpIndirectAddress,_tmpSecondName,_tmpDescription,_tmpUuid,_tmpPosition,_tmpHash,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow rather than suspending. createFlow watches the `ulto_addressbook` table and
  // runs the Callable again after each change to it, sending a fresh full list for the given
  // addressbook each time.
  @Override
  @NonNull
  public Flow<java.util.List<UltraUltoAddressbookEntity>> getAddressbook(final long addressbookId) {
    final String _sql = "SELECT * FROM ulto_addressbook WHERE addressbook_id = ?";
    // The bound query is created once per Flow and shared by every run of it. That is why it is
    // not released in the Callable's finally block, unlike in the one-shot reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, addressbookId);
    // The table name array lists what the Flow watches; writes made through any method of this
    // class touch only this table, so every one of them triggers a new run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ulto_addressbook"}, new Callable<java.util.List<UltraUltoAddressbookEntity>>() {
      @Override
      @NonNull
      public java.util.List<UltraUltoAddressbookEntity> call() throws Exception {
        // Each emission opens a new cursor on the same bound statement, so the list always
        // reflects the table at the time of that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressbook_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfKr = CursorUtil.getColumnIndexOrThrow(_cursor, "kr");
          final int _cursorIndexOfLogicalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "logical_address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfRfidCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rfid_code");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfMapsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_image");
          final int _cursorIndexOfRelayId = CursorUtil.getColumnIndexOrThrow(_cursor, "relay_id");
          final int _cursorIndexOfRemoteServer = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_server");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfSbcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sbc_address");
          final int _cursorIndexOfSbcTopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sbc_top_address");
          final int _cursorIndexOfIndirectAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "indirect_address");
          final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          // Each run builds its list from scratch, so a run after a delete-all sends an empty list
          // and never a stale one.
          final java.util.List<UltraUltoAddressbookEntity> _result = new ArrayList<UltraUltoAddressbookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UltraUltoAddressbookEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAddressbookId;
            _tmpAddressbookId = _cursor.getLong(_cursorIndexOfAddressbookId);
            final UltraRowStatusEntity _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = UltraUltoAddressbookDao_Impl.this.convertStringToStatus(_tmp);
            final long _tmpKr;
            _tmpKr = _cursor.getLong(_cursorIndexOfKr);
            final String _tmpLogicalAddress;
            if (_cursor.isNull(_cursorIndexOfLogicalAddress)) {
              _tmpLogicalAddress = null;
            } else {
              _tmpLogicalAddress = _cursor.getString(_cursorIndexOfLogicalAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpRfidCode;
            if (_cursor.isNull(_cursorIndexOfRfidCode)) {
              _tmpRfidCode = null;
            } else {
              _tmpRfidCode = _cursor.getString(_cursorIndexOfRfidCode);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final long _tmpMapsImage;
            _tmpMapsImage = _cursor.getLong(_cursorIndexOfMapsImage);
            final long _tmpRelayId;
            _tmpRelayId = _cursor.getLong(_cursorIndexOfRelayId);
            final String _tmpRemoteServer;
            if (_cursor.isNull(_cursorIndexOfRemoteServer)) {
              _tmpRemoteServer = null;
            } else {
              _tmpRemoteServer = _cursor.getString(_cursorIndexOfRemoteServer);
            }
            final long _tmpLogo;
            _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
            final long _tmpSbcAddress;
            _tmpSbcAddress = _cursor.getLong(_cursorIndexOfSbcAddress);
            final long _tmpSbcTopAddress;
            _tmpSbcTopAddress = _cursor.getLong(_cursorIndexOfSbcTopAddress);
            final String _tmpIndirectAddress;
            if (_cursor.isNull(_cursorIndexOfIndirectAddress)) {
              _tmpIndirectAddress = null;
            } else {
              _tmpIndirectAddress = _cursor.getString(_cursorIndexOfIndirectAddress);
            }
            final String _tmpSecondName;
            if (_cursor.isNull(_cursorIndexOfSecondName)) {
              _tmpSecondName = null;
            } else {
              _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpUuid;
            _tmpUuid = _cursor.getLong(_cursorIndexOfUuid);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final boolean _tmpError;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfError);
            _tmpError = _tmp_2 != 0;
            _item = new UltraUltoAddressbookEntity(_tmpId,_tmpAddressbookId,_tmpStatus,_tmpKr,_tmpLogicalAddress,_tmpName,_tmpPassword,_tmpRfidCode,_tmpVisible,_tmpMapsImage,_tmpRelayId,_tmpRemoteServer,_tmpLogo,_tmpSbcAddress,_tmpSbcTopAddress,_tmpIndirectAddress,_tmpSecondName,_tmpDescription,_tmpUuid,_tmpPosition,_tmpHash,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay usable for the next
          // run of the Flow.
          _cursor.close();
        }
      }

      // The pooled query goes back to Room only when this Callable object is finalized by the
      // garbage collector, which happens after the Flow and its collectors no longer reference it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the status mapping is done by the private methods below rather
  // than by separate converter classes.
  @NonNull
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each status constant to text equal to its name; for example, DELETE becomes "DELETE".
  // Null maps to null, which callers then bind as SQL NULL. The default branch throws for any
  // constant not listed here, so adding an enum value without a case breaks every write of that
  // value.
  private String convertStatusToString(final UltraRowStatusEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case SYNC: return "SYNC";
      case ADD: return "ADD";
      case EDIT: return "EDIT";
      case DELETE: return "DELETE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The reverse mapping, used by every read path. The match is exact and case-sensitive, so stored
  // text such as "edit" or "EDIT " throws IllegalArgumentException rather than giving EDIT. A
  // stored NULL gives a null status.
  private UltraRowStatusEntity convertStringToStatus(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "SYNC": return UltraRowStatusEntity.SYNC;
      case "ADD": return UltraRowStatusEntity.ADD;
      case "EDIT": return UltraRowStatusEntity.EDIT;
      case "DELETE": return UltraRowStatusEntity.DELETE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
