/*
 * Reads and writes rows of the udir_addressbook SQLite table through Room, translating each row to
 * and from an UltraUdirAddressbookEntity of 29 fields. The constructor builds insert, delete and
 * update adapters plus five reusable delete statements, all tied to one RoomDatabase. Each
 * suspending method wraps its work in a Callable and passes it to CoroutinesRoom.execute, which
 * suspends the caller until that work finishes. Every write frames its statement with
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure rolls the whole call
 * back. Reads look up columns by name and build entities row by row, and getAddressbook returns a
 * Flow that re-runs its query whenever the table changes.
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
 * Implements each abstract operation of UltraUdirAddressbookDao. The status enum passes through
 * two private text converters on both the write and the read paths. Every field is final and set
 * once in the constructor, and nothing else in the class reassigns them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UltraUdirAddressbookDao_Impl extends UltraUdirAddressbookDao {
  // The database that every adapter and statement below is tied to. Its beginTransaction and
  // endTransaction pair frames each write, and the read queries and the Flow run against it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for whole entities. Both insert overloads,
  // the single-row one and the list one, go through this adapter.
  private final EntityInsertionAdapter<UltraUdirAddressbookEntity> __insertionAdapterOfUltraUdirAddressbookEntity;

  // Deletes one row per entity by matching only its id. The other 28 fields of the entity are
  // ignored, so an entity carrying just the right id is enough to remove the row.
  private final EntityDeletionOrUpdateAdapter<UltraUdirAddressbookEntity> __deletionAdapterOfUltraUdirAddressbookEntity;

  // Rewrites all 29 columns of the row whose id matches the entity's id. Only update(List) uses
  // it.
  private final EntityDeletionOrUpdateAdapter<UltraUdirAddressbookEntity> __updateAdapterOfUltraUdirAddressbookEntity;

  // A SharedSQLiteStatement holds a compiled statement that acquire() hands out and release()
  // takes back, so repeated calls reuse it instead of compiling the SQL again. This one empties
  // the whole table and takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Takes two parameters, addressbook_id first and the status text second. It serves delete(long,
  // UltraRowStatusEntity, ...).
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAddressbookAndStatus;

  // Takes one parameter, the addressbook_id whose rows are all removed. It serves
  // deleteByAddressbookId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAddressbookId;

  // Takes one parameter, the row id. It serves deleteById, which, unlike delete(entity), needs
  // only the number and not a whole entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Takes one parameter, the status text. It is the only statement here that a blocking method,
  // deleteByStatus, uses.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStatus;

  // Only stores the database and creates the adapter and statement objects. createQuery on each of
  // them is called when that statement is compiled, not here, so the constructor does no database
  // work itself.
  public UltraUdirAddressbookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUltraUdirAddressbookEntity = new EntityInsertionAdapter<UltraUdirAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id slot uses nullif(?, 0). A bound id of 0 becomes NULL, so the row is inserted with
        // no explicit id and the table's own key handling decides it. Any other id, say 42, is
        // written as 42. Because of OR REPLACE, a row that clashes on a key or unique constraint,
        // such as an existing row with id 42, is removed and replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `udir_addressbook` (`id`,`addressbook_id`,`status`,`kr`,`first_name`,`second_name`,`call_code`,`alias`,`mac_address`,`visible`,`is_pro`,`build`,`call_type`,`access_code`,`validity`,`number_of_access`,`start_validity`,`end_validity`,`enable_timeslot_1`,`start_hour_validity_1`,`end_hour_validity_1`,`enable_timeslot_2`,`start_hour_validity_2`,`end_hour_validity_2`,`bitwise_day_validity`,`UUID`,`position`,`hash`,`error`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraUdirAddressbookEntity value) {
        // Parameter positions follow the column list of the INSERT above, 1 for id through 29 for
        // error. A shifted index would put a value into the neighbouring column. A new column must
        // therefore be added both to that list and here, in the same place.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAddressbookId());
        // A null status is stored as SQL NULL. Otherwise the enum goes through
        // convertStatusToString, so ADD is stored as the text ADD. convertStringToStatus must
        // accept every text this branch can write, or reading the row back will throw.
        if (value.getStatus() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp = UltraUdirAddressbookDao_Impl.this.convertStatusToString(value.getStatus());
          statement.bindString(3, _tmp);
        }
        // kr, build, call_type, validity, number_of_access, bitwise_day_validity, UUID and
        // position are bound straight with bindLong and no null branch. This adapter therefore
        // never writes NULL into those columns.
        statement.bindLong(4, value.getKr());
        // Every nullable text field follows the same pattern: a null getter result binds NULL, and
        // anything else is bound as the string it is. These are the columns the readers check with
        // isNull before calling getString.
        if (value.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFirstName());
        }
        if (value.getSecondName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSecondName());
        }
        if (value.getCallCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCallCode());
        }
        if (value.getAlias() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAlias());
        }
        if (value.getMacAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getMacAddress());
        }
        // Booleans are stored as integers, with true as 1 and false as 0. The readers turn any
        // non-zero integer back into true.
        final int _tmp_1 = value.getVisible() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = value.isPro() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        statement.bindLong(12, value.getBuild());
        statement.bindLong(13, value.getCallType());
        if (value.getAccessCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAccessCode());
        }
        statement.bindLong(15, value.getValidity());
        statement.bindLong(16, value.getNumberOfAccess());
        if (value.getStartValidity() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getStartValidity());
        }
        if (value.getEndValidity() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getEndValidity());
        }
        // enable_timeslot_1 here, and enable_timeslot_2 at position 22, are each followed by two
        // text columns. The flag and its texts are bound independently, so a false flag still
        // stores whatever hour texts the entity holds.
        final int _tmp_3 = value.getEnableTimeSlot1() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        if (value.getStartHourValidity1() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getStartHourValidity1());
        }
        if (value.getEndHourValidity1() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getEndHourValidity1());
        }
        final int _tmp_4 = value.getEnableTimeSlot2() ? 1 : 0;
        statement.bindLong(22, _tmp_4);
        if (value.getStartHourValidity2() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getStartHourValidity2());
        }
        if (value.getEndHourValidity2() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getEndHourValidity2());
        }
        // bitwise_day_validity is bound as a plain long. No bit handling happens in this class, so
        // the value round-trips unchanged.
        statement.bindLong(25, value.getBitwiseDayValidity());
        statement.bindLong(26, value.getUuid());
        statement.bindLong(27, value.getPosition());
        if (value.getHash() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getHash());
        }
        // error is the last column, at position 29. The statement has exactly 29 placeholders, so
        // nothing may be bound past this index.
        final int _tmp_5 = value.getError() ? 1 : 0;
        statement.bindLong(29, _tmp_5);
      }
    };
    this.__deletionAdapterOfUltraUdirAddressbookEntity = new EntityDeletionOrUpdateAdapter<UltraUdirAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone. Deleting an entity whose id is not in the table changes nothing and
        // raises no error.
        return "DELETE FROM `udir_addressbook` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraUdirAddressbookEntity value) {
        // Position 1 is the only placeholder, and no other getter of the entity is called.
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUltraUdirAddressbookEntity = new EntityDeletionOrUpdateAdapter<UltraUdirAddressbookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets every column, including id, and finds the row through the id in the WHERE clause.
        // Under OR ABORT, a constraint violation stops the statement and undoes its changes. The
        // exception then leaves update(List) before setTransactionSuccessful, so the whole batch
        // rolls back.
        return "UPDATE OR ABORT `udir_addressbook` SET `id` = ?,`addressbook_id` = ?,`status` = ?,`kr` = ?,`first_name` = ?,`second_name` = ?,`call_code` = ?,`alias` = ?,`mac_address` = ?,`visible` = ?,`is_pro` = ?,`build` = ?,`call_type` = ?,`access_code` = ?,`validity` = ?,`number_of_access` = ?,`start_validity` = ?,`end_validity` = ?,`enable_timeslot_1` = ?,`start_hour_validity_1` = ?,`end_hour_validity_1` = ?,`enable_timeslot_2` = ?,`start_hour_validity_2` = ?,`end_hour_validity_2` = ?,`bitwise_day_validity` = ?,`UUID` = ?,`position` = ?,`hash` = ?,`error` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UltraUdirAddressbookEntity value) {
        // Positions 1 to 29 repeat the insertion binding in the same order, including the status
        // conversion and the 1/0 booleans. Insert and update therefore store identical column
        // values for the same entity.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAddressbookId());
        if (value.getStatus() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp = UltraUdirAddressbookDao_Impl.this.convertStatusToString(value.getStatus());
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, value.getKr());
        if (value.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFirstName());
        }
        if (value.getSecondName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSecondName());
        }
        if (value.getCallCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCallCode());
        }
        if (value.getAlias() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAlias());
        }
        if (value.getMacAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getMacAddress());
        }
        final int _tmp_1 = value.getVisible() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = value.isPro() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        statement.bindLong(12, value.getBuild());
        statement.bindLong(13, value.getCallType());
        if (value.getAccessCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAccessCode());
        }
        statement.bindLong(15, value.getValidity());
        statement.bindLong(16, value.getNumberOfAccess());
        if (value.getStartValidity() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getStartValidity());
        }
        if (value.getEndValidity() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getEndValidity());
        }
        final int _tmp_3 = value.getEnableTimeSlot1() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        if (value.getStartHourValidity1() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getStartHourValidity1());
        }
        if (value.getEndHourValidity1() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getEndHourValidity1());
        }
        final int _tmp_4 = value.getEnableTimeSlot2() ? 1 : 0;
        statement.bindLong(22, _tmp_4);
        if (value.getStartHourValidity2() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getStartHourValidity2());
        }
        if (value.getEndHourValidity2() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getEndHourValidity2());
        }
        statement.bindLong(25, value.getBitwiseDayValidity());
        statement.bindLong(26, value.getUuid());
        statement.bindLong(27, value.getPosition());
        if (value.getHash() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getHash());
        }
        final int _tmp_5 = value.getError() ? 1 : 0;
        statement.bindLong(29, _tmp_5);
        // Position 30 feeds WHERE id = ? and comes from the same getId call pattern as position 1.
        // SET id thus writes back the id that was matched, and this adapter does not move a row to
        // a new id. For example, an entity with id 7 updates row 7, and that row keeps id 7.
        statement.bindLong(30, value.getId());
      }
    };
    // Has no parameters to bind. Executing it empties udir_addressbook whatever the addressbook_id
    // or status of the rows.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM udir_addressbook";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddressbookAndStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM udir_addressbook WHERE addressbook_id = ? AND status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddressbookId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM udir_addressbook WHERE addressbook_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM udir_addressbook WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM udir_addressbook WHERE status = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so if any row fails, none of them is kept. An empty
  // list inserts nothing. The true argument marks the work as a transaction for
  // CoroutinesRoom.execute, and the method returns whatever execute returns for $completion.
  @Override
  @Nullable
  public Object insert(
      @NonNull final java.util.List<UltraUdirAddressbookEntity> addressbookRows,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The order is begin, work, setTransactionSuccessful, then endTransaction in finally, and
        // that order is what makes the batch atomic. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back instead of committing. Without the finally, the
        // transaction would stay open after a failure.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUltraUdirAddressbookEntity.insert(addressbookRows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the same transaction frame as the list overload, for a single row. With id 0 the row gets
  // an id through nullif, but that id is not returned to the caller.
  @Override
  @Nullable
  public Object insert(
      @NonNull final UltraUdirAddressbookEntity addressbookRow,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUltraUdirAddressbookEntity.insert(addressbookRow);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handle returns the number of rows removed, but that count is discarded here. The caller
  // therefore cannot tell whether the id existed.
  @Override
  @Nullable
  public Object delete(@NonNull final UltraUdirAddressbookEntity addressbookRow,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUltraUdirAddressbookEntity.handle(addressbookRow);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the id delete once per entity inside one transaction. Either every
  // matching row goes or, on failure, none does. Two entities with the same id cause no error; the
  // second delete simply matches nothing.
  @Override
  @Nullable
  public Object delete(
      @NonNull final java.util.List<UltraUdirAddressbookEntity> addressbookRows,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUltraUdirAddressbookEntity.handleMultiple(addressbookRows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Each entity updates the row with its own id. An entity whose id has no row is skipped without
  // error, and the count from handleMultiple is discarded. An OR ABORT failure on any one entity
  // rolls back every update in the list.
  @Override
  @Nullable
  public Object update(
      @NonNull final java.util.List<UltraUdirAddressbookEntity> addressbookRows,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUltraUdirAddressbookEntity.handleMultiple(addressbookRows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This overload takes no row data and removes every row in the table.
  @Override
  @Nullable
  public Object delete(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken from its holder before the transaction starts. It is handed back
        // in finally, after endTransaction, so it is returned even when the delete throws.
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

  // Removes the rows that match both addressbook_id and status in one statement. For example, (5,
  // DELETE) binds 5 and the text DELETE, and removes only rows of address book 5 that are marked
  // DELETE. Passing null for status binds NULL. SQL never treats status = NULL as true, so nothing
  // is deleted, not even rows whose status is NULL.
  @Override
  @Nullable
  public Object delete(final long addressbookId, @Nullable final UltraRowStatusEntity status,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddressbookAndStatus.acquire();
        // Arguments are bound after acquire and before the transaction begins. Position 1 is the
        // address book and position 2 is the status text, following the order of the WHERE clause.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, addressbookId);
        _argIndex = 2;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          final String _tmp = UltraUdirAddressbookDao_Impl.this.convertStatusToString(status);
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

  // Removes every row of one address book by its addressbook_id, whatever their status. An id with
  // no rows deletes nothing and raises no error.
  @Override
  @Nullable
  public Object deleteByAddressbookId(final long addressbookId,
      @NonNull final Continuation<? super Unit> $completion) {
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

  // Removes the rows whose id equals the argument, without needing an entity. How many rows were
  // removed is not reported.
  @Override
  @Nullable
  public Object deleteById(final long id, @NonNull final Continuation<? super Unit> $completion) {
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

  // Unlike the other writes, this method does not suspend: it runs on the calling thread and
  // blocks it until the delete commits. assertNotSuspendingTransaction makes Room throw if the
  // thread is borrowed from a suspending transaction, where blocking calls are not allowed. A null
  // status binds NULL and matches no row.
  @Override
  public void deleteByStatus(@Nullable final UltraRowStatusEntity status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp = UltraUdirAddressbookDao_Impl.this.convertStatusToString(status);
      _stmt.bindString(_argIndex, _tmp);
    }
    // Uses the same begin, setTransactionSuccessful and endTransaction frame as the suspending
    // deletes. A failed delete is rolled back, and the statement is still released in finally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByStatus.release(_stmt);
    }
  }

  // Returns the row with this id, or null when none exists. The query is built and bound before
  // execute is called. The false flag runs it outside a transaction, and the CancellationSignal
  // lets a cancelled coroutine stop the running query.
  @Override
  @Nullable
  public Object readAddressbookItem(final long id,
      @NonNull final Continuation<? super UltraUdirAddressbookEntity> $completion) {
    final String _sql = "SELECT * FROM udir_addressbook WHERE id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It has to be
    // handed back with release after reading, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UltraUdirAddressbookEntity>() {
      @Override
      @Nullable
      public UltraUdirAddressbookEntity call() throws Exception {
        // The false argument tells DBUtil.query not to copy the cursor into memory, so rows are
        // read from the returned cursor as it is.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, instead of being assumed from the order
          // of SELECT *. Reordered table columns therefore still read correctly.
          // getColumnIndexOrThrow throws if any column named here is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressbook_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfKeyRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "kr");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
          final int _cursorIndexOfCallCode = CursorUtil.getColumnIndexOrThrow(_cursor, "call_code");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
          final int _cursorIndexOfBuild = CursorUtil.getColumnIndexOrThrow(_cursor, "build");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          final int _cursorIndexOfNumberOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_access");
          final int _cursorIndexOfStartValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_validity");
          final int _cursorIndexOfEndValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "end_validity");
          final int _cursorIndexOfEnableTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_timeslot_1");
          final int _cursorIndexOfStartHourValidity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_hour_validity_1");
          final int _cursorIndexOfEndHourValidity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_hour_validity_1");
          final int _cursorIndexOfEnableTimeSlot_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_timeslot_2");
          final int _cursorIndexOfStartHourValidity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_hour_validity_2");
          final int _cursorIndexOfEndHourValidity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_hour_validity_2");
          final int _cursorIndexOfBitwiseDayValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "bitwise_day_validity");
          final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final UltraUdirAddressbookEntity _result;
          // moveToFirst reads only the first row of the result. When the cursor is empty, the
          // method yields null rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAddressbookId;
            _tmpAddressbookId = _cursor.getLong(_cursorIndexOfAddressbookId);
            final UltraRowStatusEntity _tmpStatus;
            final String _tmp;
            // Status is the only column that goes through a converter. NULL maps to a null enum. A
            // stored text other than SYNC, ADD, EDIT or DELETE makes convertStringToStatus throw
            // IllegalArgumentException, which fails the whole read.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = UltraUdirAddressbookDao_Impl.this.convertStringToStatus(_tmp);
            final long _tmpKeyRevision;
            _tmpKeyRevision = _cursor.getLong(_cursorIndexOfKeyRevision);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpSecondName;
            if (_cursor.isNull(_cursorIndexOfSecondName)) {
              _tmpSecondName = null;
            } else {
              _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
            }
            final String _tmpCallCode;
            if (_cursor.isNull(_cursorIndexOfCallCode)) {
              _tmpCallCode = null;
            } else {
              _tmpCallCode = _cursor.getString(_cursorIndexOfCallCode);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            // Any non-zero integer reads as true, so a stored 2 gives true just as 1 does, and 0
            // gives false.
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpIsPro;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPro);
            _tmpIsPro = _tmp_2 != 0;
            final long _tmpBuild;
            _tmpBuild = _cursor.getLong(_cursorIndexOfBuild);
            final long _tmpCallType;
            _tmpCallType = _cursor.getLong(_cursorIndexOfCallType);
            final String _tmpAccessCode;
            if (_cursor.isNull(_cursorIndexOfAccessCode)) {
              _tmpAccessCode = null;
            } else {
              _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            }
            final long _tmpValidity;
            _tmpValidity = _cursor.getLong(_cursorIndexOfValidity);
            final long _tmpNumberOfAccess;
            _tmpNumberOfAccess = _cursor.getLong(_cursorIndexOfNumberOfAccess);
            final String _tmpStartValidity;
            if (_cursor.isNull(_cursorIndexOfStartValidity)) {
              _tmpStartValidity = null;
            } else {
              _tmpStartValidity = _cursor.getString(_cursorIndexOfStartValidity);
            }
            final String _tmpEndValidity;
            if (_cursor.isNull(_cursorIndexOfEndValidity)) {
              _tmpEndValidity = null;
            } else {
              _tmpEndValidity = _cursor.getString(_cursorIndexOfEndValidity);
            }
            final boolean _tmpEnableTimeSlot1;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnableTimeSlot);
            _tmpEnableTimeSlot1 = _tmp_3 != 0;
            final String _tmpStartHourValidity1;
            if (_cursor.isNull(_cursorIndexOfStartHourValidity1)) {
              _tmpStartHourValidity1 = null;
            } else {
              _tmpStartHourValidity1 = _cursor.getString(_cursorIndexOfStartHourValidity1);
            }
            final String _tmpEndHourValidity1;
            if (_cursor.isNull(_cursorIndexOfEndHourValidity1)) {
              _tmpEndHourValidity1 = null;
            } else {
              _tmpEndHourValidity1 = _cursor.getString(_cursorIndexOfEndHourValidity1);
            }
            final boolean _tmpEnableTimeSlot2;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableTimeSlot_1);
            _tmpEnableTimeSlot2 = _tmp_4 != 0;
            final String _tmpStartHourValidity2;
            if (_cursor.isNull(_cursorIndexOfStartHourValidity2)) {
              _tmpStartHourValidity2 = null;
            } else {
              _tmpStartHourValidity2 = _cursor.getString(_cursorIndexOfStartHourValidity2);
            }
            final String _tmpEndHourValidity2;
            if (_cursor.isNull(_cursorIndexOfEndHourValidity2)) {
              _tmpEndHourValidity2 = null;
            } else {
              _tmpEndHourValidity2 = _cursor.getString(_cursorIndexOfEndHourValidity2);
            }
            final long _tmpBitwiseDayValidity;
            _tmpBitwiseDayValidity = _cursor.getLong(_cursorIndexOfBitwiseDayValidity);
            final long _tmpUuid;
            _tmpUuid = _cursor.getLong(_cursorIndexOfUUID);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final boolean _tmpError;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfError);
            _tmpError = _tmp_5 != 0;
            // Arguments follow the entity constructor's parameter order, which matches the column
            // order of the INSERT. A field added to the entity needs a new slot here and in both
            // binders.
            _result = new UltraUdirAddressbookEntity(_tmpId,_tmpAddressbookId,_tmpStatus,_tmpKeyRevision,_tmpFirstName,_tmpSecondName,_tmpCallCode,_tmpAlias,_tmpMacAddress,_tmpVisible,_tmpIsPro,_tmpBuild,_tmpCallType,_tmpAccessCode,_tmpValidity,_tmpNumberOfAccess,_tmpStartValidity,_tmpEndValidity,_tmpEnableTimeSlot1,_tmpStartHourValidity1,_tmpEndHourValidity1,_tmpEnableTimeSlot2,_tmpStartHourValidity2,_tmpEndHourValidity2,_tmpBitwiseDayValidity,_tmpUuid,_tmpPosition,_tmpHash,_tmpError);
          } else {
            _result = null;
          }
          // Returns the single entity or null. The finally block still runs on both the return and
          // any thrown exception, closing the cursor and handing the pooled query back.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row of one address book as a list, in whatever order SQLite yields them, since
  // the query has no ORDER BY. When nothing matches, the result is an empty list, not null.
  @Override
  @Nullable
  public Object readAddressbookItems(final long addressbookId,
      @NonNull final Continuation<? super java.util.List<UltraUdirAddressbookEntity>> $completion) {
    final String _sql = "SELECT * FROM udir_addressbook WHERE addressbook_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, addressbookId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<java.util.List<UltraUdirAddressbookEntity>>() {
      @Override
      @NonNull
      public java.util.List<UltraUdirAddressbookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressbook_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfKeyRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "kr");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
          final int _cursorIndexOfCallCode = CursorUtil.getColumnIndexOrThrow(_cursor, "call_code");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
          final int _cursorIndexOfBuild = CursorUtil.getColumnIndexOrThrow(_cursor, "build");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          final int _cursorIndexOfNumberOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_access");
          final int _cursorIndexOfStartValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_validity");
          final int _cursorIndexOfEndValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "end_validity");
          final int _cursorIndexOfEnableTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_timeslot_1");
          final int _cursorIndexOfStartHourValidity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_hour_validity_1");
          final int _cursorIndexOfEndHourValidity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_hour_validity_1");
          final int _cursorIndexOfEnableTimeSlot_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_timeslot_2");
          final int _cursorIndexOfStartHourValidity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_hour_validity_2");
          final int _cursorIndexOfEndHourValidity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_hour_validity_2");
          final int _cursorIndexOfBitwiseDayValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "bitwise_day_validity");
          final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          // getCount sizes the list up front so it does not need to grow while rows are added. An
          // empty cursor gives a capacity of 0.
          final java.util.List<UltraUdirAddressbookEntity> _result = new ArrayList<UltraUdirAddressbookEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and reports
          // whether a row exists. The loop body runs once for each matching row.
          while (_cursor.moveToNext()) {
            final UltraUdirAddressbookEntity _item;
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
            // Each row is mapped the same way as in readAddressbookItem. An unknown status text in
            // any row throws and discards the rows gathered so far.
            _tmpStatus = UltraUdirAddressbookDao_Impl.this.convertStringToStatus(_tmp);
            final long _tmpKeyRevision;
            _tmpKeyRevision = _cursor.getLong(_cursorIndexOfKeyRevision);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpSecondName;
            if (_cursor.isNull(_cursorIndexOfSecondName)) {
              _tmpSecondName = null;
            } else {
              _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
            }
            final String _tmpCallCode;
            if (_cursor.isNull(_cursorIndexOfCallCode)) {
              _tmpCallCode = null;
            } else {
              _tmpCallCode = _cursor.getString(_cursorIndexOfCallCode);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpIsPro;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPro);
            _tmpIsPro = _tmp_2 != 0;
            final long _tmpBuild;
            _tmpBuild = _cursor.getLong(_cursorIndexOfBuild);
            final long _tmpCallType;
            _tmpCallType = _cursor.getLong(_cursorIndexOfCallType);
            final String _tmpAccessCode;
            if (_cursor.isNull(_cursorIndexOfAccessCode)) {
              _tmpAccessCode = null;
            } else {
              _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            }
            final long _tmpValidity;
            _tmpValidity = _cursor.getLong(_cursorIndexOfValidity);
            final long _tmpNumberOfAccess;
            _tmpNumberOfAccess = _cursor.getLong(_cursorIndexOfNumberOfAccess);
            final String _tmpStartValidity;
            if (_cursor.isNull(_cursorIndexOfStartValidity)) {
              _tmpStartValidity = null;
            } else {
              _tmpStartValidity = _cursor.getString(_cursorIndexOfStartValidity);
            }
            final String _tmpEndValidity;
            if (_cursor.isNull(_cursorIndexOfEndValidity)) {
              _tmpEndValidity = null;
            } else {
              _tmpEndValidity = _cursor.getString(_cursorIndexOfEndValidity);
            }
            final boolean _tmpEnableTimeSlot1;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnableTimeSlot);
            _tmpEnableTimeSlot1 = _tmp_3 != 0;
            final String _tmpStartHourValidity1;
            if (_cursor.isNull(_cursorIndexOfStartHourValidity1)) {
              _tmpStartHourValidity1 = null;
            } else {
              _tmpStartHourValidity1 = _cursor.getString(_cursorIndexOfStartHourValidity1);
            }
            final String _tmpEndHourValidity1;
            if (_cursor.isNull(_cursorIndexOfEndHourValidity1)) {
              _tmpEndHourValidity1 = null;
            } else {
              _tmpEndHourValidity1 = _cursor.getString(_cursorIndexOfEndHourValidity1);
            }
            final boolean _tmpEnableTimeSlot2;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableTimeSlot_1);
            _tmpEnableTimeSlot2 = _tmp_4 != 0;
            final String _tmpStartHourValidity2;
            if (_cursor.isNull(_cursorIndexOfStartHourValidity2)) {
              _tmpStartHourValidity2 = null;
            } else {
              _tmpStartHourValidity2 = _cursor.getString(_cursorIndexOfStartHourValidity2);
            }
            final String _tmpEndHourValidity2;
            if (_cursor.isNull(_cursorIndexOfEndHourValidity2)) {
              _tmpEndHourValidity2 = null;
            } else {
              _tmpEndHourValidity2 = _cursor.getString(_cursorIndexOfEndHourValidity2);
            }
            final long _tmpBitwiseDayValidity;
            _tmpBitwiseDayValidity = _cursor.getLong(_cursorIndexOfBitwiseDayValidity);
            final long _tmpUuid;
            _tmpUuid = _cursor.getLong(_cursorIndexOfUUID);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final boolean _tmpError;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfError);
            _tmpError = _tmp_5 != 0;
            _item = new UltraUdirAddressbookEntity(_tmpId,_tmpAddressbookId,_tmpStatus,_tmpKeyRevision,_tmpFirstName,_tmpSecondName,_tmpCallCode,_tmpAlias,_tmpMacAddress,_tmpVisible,_tmpIsPro,_tmpBuild,_tmpCallType,_tmpAccessCode,_tmpValidity,_tmpNumberOfAccess,_tmpStartValidity,_tmpEndValidity,_tmpEnableTimeSlot1,_tmpStartHourValidity1,_tmpEndHourValidity1,_tmpEnableTimeSlot2,_tmpStartHourValidity2,_tmpEndHourValidity2,_tmpBitwiseDayValidity,_tmpUuid,_tmpPosition,_tmpHash,_tmpError);
            _result.add(_item);
          }
          // The list is returned only after every row has been mapped. The cursor and the pooled
          // query are released in finally, whether or not the mapping succeeded.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Unlike readAddressbookItems, this method does not suspend. It returns a Flow at once and
  // queries only when the Flow is collected. It then queries again each time udir_addressbook is
  // written and emits a fresh list each time.
  @Override
  @NonNull
  public Flow<java.util.List<UltraUdirAddressbookEntity>> getAddressbook(final long addressbookId) {
    final String _sql = "SELECT * FROM udir_addressbook WHERE addressbook_id = ?";
    // The query is acquired and bound once here and reused by every re-run of call(), so it is not
    // released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, addressbookId);
    // The table-name array tells Room which table to watch. A write through any method above
    // invalidates udir_addressbook and triggers a new query for active collectors. The false flag
    // runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"udir_addressbook"}, new Callable<java.util.List<UltraUdirAddressbookEntity>>() {
      @Override
      @NonNull
      public java.util.List<UltraUdirAddressbookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressbook_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfKeyRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "kr");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
          final int _cursorIndexOfCallCode = CursorUtil.getColumnIndexOrThrow(_cursor, "call_code");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
          final int _cursorIndexOfBuild = CursorUtil.getColumnIndexOrThrow(_cursor, "build");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          final int _cursorIndexOfNumberOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_access");
          final int _cursorIndexOfStartValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_validity");
          final int _cursorIndexOfEndValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "end_validity");
          final int _cursorIndexOfEnableTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_timeslot_1");
          final int _cursorIndexOfStartHourValidity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_hour_validity_1");
          final int _cursorIndexOfEndHourValidity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_hour_validity_1");
          final int _cursorIndexOfEnableTimeSlot_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_timeslot_2");
          final int _cursorIndexOfStartHourValidity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_hour_validity_2");
          final int _cursorIndexOfEndHourValidity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_hour_validity_2");
          final int _cursorIndexOfBitwiseDayValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "bitwise_day_validity");
          final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final java.util.List<UltraUdirAddressbookEntity> _result = new ArrayList<UltraUdirAddressbookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UltraUdirAddressbookEntity _item;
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
            _tmpStatus = UltraUdirAddressbookDao_Impl.this.convertStringToStatus(_tmp);
            final long _tmpKeyRevision;
            _tmpKeyRevision = _cursor.getLong(_cursorIndexOfKeyRevision);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpSecondName;
            if (_cursor.isNull(_cursorIndexOfSecondName)) {
              _tmpSecondName = null;
            } else {
              _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
            }
            final String _tmpCallCode;
            if (_cursor.isNull(_cursorIndexOfCallCode)) {
              _tmpCallCode = null;
            } else {
              _tmpCallCode = _cursor.getString(_cursorIndexOfCallCode);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpIsPro;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPro);
            _tmpIsPro = _tmp_2 != 0;
            final long _tmpBuild;
            _tmpBuild = _cursor.getLong(_cursorIndexOfBuild);
            final long _tmpCallType;
            _tmpCallType = _cursor.getLong(_cursorIndexOfCallType);
            final String _tmpAccessCode;
            if (_cursor.isNull(_cursorIndexOfAccessCode)) {
              _tmpAccessCode = null;
            } else {
              _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            }
            final long _tmpValidity;
            _tmpValidity = _cursor.getLong(_cursorIndexOfValidity);
            final long _tmpNumberOfAccess;
            _tmpNumberOfAccess = _cursor.getLong(_cursorIndexOfNumberOfAccess);
            final String _tmpStartValidity;
            if (_cursor.isNull(_cursorIndexOfStartValidity)) {
              _tmpStartValidity = null;
            } else {
              _tmpStartValidity = _cursor.getString(_cursorIndexOfStartValidity);
            }
            final String _tmpEndValidity;
            if (_cursor.isNull(_cursorIndexOfEndValidity)) {
              _tmpEndValidity = null;
            } else {
              _tmpEndValidity = _cursor.getString(_cursorIndexOfEndValidity);
            }
            final boolean _tmpEnableTimeSlot1;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnableTimeSlot);
            _tmpEnableTimeSlot1 = _tmp_3 != 0;
            final String _tmpStartHourValidity1;
            if (_cursor.isNull(_cursorIndexOfStartHourValidity1)) {
              _tmpStartHourValidity1 = null;
            } else {
              _tmpStartHourValidity1 = _cursor.getString(_cursorIndexOfStartHourValidity1);
            }
            final String _tmpEndHourValidity1;
            if (_cursor.isNull(_cursorIndexOfEndHourValidity1)) {
              _tmpEndHourValidity1 = null;
            } else {
              _tmpEndHourValidity1 = _cursor.getString(_cursorIndexOfEndHourValidity1);
            }
            final boolean _tmpEnableTimeSlot2;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableTimeSlot_1);
            _tmpEnableTimeSlot2 = _tmp_4 != 0;
            final String _tmpStartHourValidity2;
            if (_cursor.isNull(_cursorIndexOfStartHourValidity2)) {
              _tmpStartHourValidity2 = null;
            } else {
              _tmpStartHourValidity2 = _cursor.getString(_cursorIndexOfStartHourValidity2);
            }
            final String _tmpEndHourValidity2;
            if (_cursor.isNull(_cursorIndexOfEndHourValidity2)) {
              _tmpEndHourValidity2 = null;
            } else {
              _tmpEndHourValidity2 = _cursor.getString(_cursorIndexOfEndHourValidity2);
            }
            final long _tmpBitwiseDayValidity;
            _tmpBitwiseDayValidity = _cursor.getLong(_cursorIndexOfBitwiseDayValidity);
            final long _tmpUuid;
            _tmpUuid = _cursor.getLong(_cursorIndexOfUUID);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final boolean _tmpError;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfError);
            _tmpError = _tmp_5 != 0;
            _item = new UltraUdirAddressbookEntity(_tmpId,_tmpAddressbookId,_tmpStatus,_tmpKeyRevision,_tmpFirstName,_tmpSecondName,_tmpCallCode,_tmpAlias,_tmpMacAddress,_tmpVisible,_tmpIsPro,_tmpBuild,_tmpCallType,_tmpAccessCode,_tmpValidity,_tmpNumberOfAccess,_tmpStartValidity,_tmpEndValidity,_tmpEnableTimeSlot1,_tmpStartHourValidity1,_tmpEndHourValidity1,_tmpEnableTimeSlot2,_tmpStartHourValidity2,_tmpEndHourValidity2,_tmpBitwiseDayValidity,_tmpUuid,_tmpPosition,_tmpHash,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. Releasing _statement here would return it to
          // the pool while later re-runs still read from it.
          _cursor.close();
        }
      }

      // The pooled query is handed back in finalize, once the Callable is garbage-collected and no
      // further re-run can reach it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, because this class needs no separately supplied type-converter classes.
  // The status enum is handled by the two private methods below.
  @NonNull
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns an enum constant into its name as text; for example, EDIT becomes the text EDIT. The
  // default branch throws IllegalArgumentException for any constant of UltraRowStatusEntity that
  // has no case here.
  private String convertStatusToString(final UltraRowStatusEntity _value) {
    // The null check must come before the switch, because switching on a null enum throws
    // NullPointerException. The binders already test for null before calling this method.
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

  // Matches the stored text exactly and case-sensitively: EDIT gives the EDIT constant, while edit
  // or any other text throws IllegalArgumentException. A null, read from an SQL NULL, is returned
  // as null by the check just below, which the switch needs because a switch on a null String
  // throws NullPointerException.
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
