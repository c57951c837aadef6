/*
 * Room data-access implementation for the my_downloads table, mapping each row to a
 * MyDownloadEntity through its seven columns. Writes (insert, delete by entity, two targeted
 * updates and delete-all) are suspending calls run through CoroutinesRoom.execute, each inside its
 * own transaction. Reads come in three forms: a Flow that re-queries whenever my_downloads
 * changes, cancellable suspending lookups, and a blocking lookup by documentId. The statements
 * built in the constructor are reused across calls, and the three shared ones must be acquired,
 * bound and released around each use.
 */
package com.bratetix.database.entity;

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
public final class MyDownloadDao_Impl extends MyDownloadDao {
  // Database that compiles the statements and whose transactions wrap every write here.
  private final RoomDatabase __db;

  // Used by insert. INSERT OR REPLACE means an entity whose documentId already exists replaces
  // that row instead of failing.
  private final EntityInsertionAdapter<MyDownloadEntity> __insertionAdapterOfMyDownloadEntity;

  // Deletes by documentId alone; the entity's other fields play no part in the match.
  private final EntityDeletionOrUpdateAdapter<MyDownloadEntity> __deletionAdapterOfMyDownloadEntity;

  // acquire hands out a compiled statement, reusing the cached one when it is free, and release
  // returns it. Every caller therefore releases in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedFileUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloads;

  public MyDownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyDownloadEntity = new EntityInsertionAdapter<MyDownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 7 follow the bind calls below: documentId, downloadId, title,
        // category, iconClassName, url, description.
        return "INSERT OR REPLACE INTO `my_downloads` (`documentId`,`downloadId`,`title`,`category`,`iconClassName`,`url`,`description`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MyDownloadEntity value) {
        // Each string is null-checked so that null is bound with bindNull and never passed to
        // bindString.
        if (value.getDocumentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDocumentId());
        }
        // downloadId is a primitive long, so it needs no null check.
        statement.bindLong(2, value.getDownloadId());
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCategory());
        }
        if (value.getIconClassName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getIconClassName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUrl());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfMyDownloadEntity = new EntityDeletionOrUpdateAdapter<MyDownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // handle runs this once per entity. A documentId that is not in the table deletes nothing
        // and does not fail.
        return "DELETE FROM `my_downloads` WHERE `documentId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MyDownloadEntity value) {
        if (value.getDocumentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDocumentId());
        }
      }
    };
    this.__preparedStmtOfUpdateDownloadId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new downloadId and placeholder 2 is the documentId, matching the
        // bind order in updateDownloadId.
        final String _query = "UPDATE my_downloads SET downloadId = ? WHERE documentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadedFileUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on downloadId, not the primary key, so every row sharing that downloadId gets
        // the new url. If no row matches, nothing changes.
        final String _query = "UPDATE my_downloads SET url = ? WHERE downloadId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDownloads = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row but, unlike the database's clearAllTables, runs no checkpoint or
        // VACUUM afterward.
        final String _query = "DELETE FROM my_downloads";
        return _query;
      }
    };
  }

  @Override
  @Nullable
  public Object insert(@NonNull final MyDownloadEntity myDownload,
      @NonNull final Continuation<? super Unit> $completion) {
    // true marks this as a transactional write, which Room runs on its transaction dispatcher. The
    // Object returned is the suspend result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally, so an exception
        // leaves endTransaction to roll back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMyDownloadEntity.insert(myDownload);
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
  public Object delete(@NonNull final MyDownloadEntity myDownloadTitle,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The delete shares the same pattern: it commits only when handle returns normally.
          __deletionAdapterOfMyDownloadEntity.handle(myDownloadTitle);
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
  public Object updateDownloadId(@Nullable final String documentId, final long downloadId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction begins and released in finally, so it
        // returns to the shared slot even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, downloadId);
        _argIndex = 2;
        // A null documentId binds NULL. Since "documentId = NULL" is never true in SQL, the update
        // then changes no rows.
        if (documentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, documentId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDownloadId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object updateDownloadedFileUrl(@Nullable final String url, final long downloadId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadedFileUrl.acquire();
        int _argIndex = 1;
        // A null url binds NULL. For any row matching downloadId, the NOT NULL url column rejects
        // it, so the update throws and the transaction rolls back.
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, downloadId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDownloadedFileUrl.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAllDownloads(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This statement has no parameters, so it is executed straight after acquire.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloads.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDownloads.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Flow<java.util.List<MyDownloadEntity>> getAllDownloads() {
    // Rows are sorted by category ascending. The query sets no order among rows that share a
    // category.
    final String _sql = "SELECT * FROM my_downloads ORDER BY category ASC";
    // The query takes 0 arguments. It lives as long as the Flow's callable, because every re-run
    // reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means reads run outside a transaction. The table array tells the invalidation tracker
    // which table's changes re-run the callable and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"my_downloads"}, new Callable<java.util.List<MyDownloadEntity>>() {
      @Override
      @NonNull
      public java.util.List<MyDownloadEntity> call() throws Exception {
        // Each emission opens a fresh cursor and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIconClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconClassName");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // getCount sizes the list in advance. An empty table gives an empty list, never null.
          final java.util.List<MyDownloadEntity> _result = new ArrayList<MyDownloadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyDownloadEntity _item;
            final String _tmpDocumentId;
            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
              _tmpDocumentId = null;
            } else {
              _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
            }
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpIconClassName;
            if (_cursor.isNull(_cursorIndexOfIconClassName)) {
              _tmpIconClassName = null;
            } else {
              _tmpIconClassName = _cursor.getString(_cursorIndexOfIconClassName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Arguments follow the entity constructor's order: documentId, downloadId, title,
            // category, iconClassName, url, description.
            _item = new MyDownloadEntity(_tmpDocumentId,_tmpDownloadId,_tmpTitle,_tmpCategory,_tmpIconClassName,_tmpUrl,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage collected, not after each run,
      // since each change re-executes it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @Nullable
  public Object getDownloadIds(@NonNull final Continuation<? super java.util.List<String>> $completion) {
    final String _sql = "SELECT documentId FROM my_downloads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room stop the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<java.util.List<String>>() {
      @Override
      @NonNull
      public java.util.List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final java.util.List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is documentId, the only column selected. A null value would be kept as a
            // null entry in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow, this one-shot query releases its statement as soon as the cursor is
          // closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public MyDownloadEntity getByDocumentId(@Nullable final String documentId) {
    final String _sql = "SELECT * FROM my_downloads WHERE documentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (documentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentId);
    }
    // Room's guard against running this blocking read from a suspending transaction's context; in
    // that case it throws instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIconClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconClassName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final MyDownloadEntity _result;
      // Only the first row is read. documentId is the primary key, so at most one row matches, and
      // no match returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpDocumentId;
        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
          _tmpDocumentId = null;
        } else {
          _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
        }
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpIconClassName;
        if (_cursor.isNull(_cursorIndexOfIconClassName)) {
          _tmpIconClassName = null;
        } else {
          _tmpIconClassName = _cursor.getString(_cursorIndexOfIconClassName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result = new MyDownloadEntity(_tmpDocumentId,_tmpDownloadId,_tmpTitle,_tmpCategory,_tmpIconClassName,_tmpUrl,_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @Nullable
  public Object getByDownloadId(final long downloadId,
      @NonNull final Continuation<? super MyDownloadEntity> $completion) {
    // downloadId is not unique in the schema, so several rows may match. Only the first row the
    // cursor returns is mapped.
    final String _sql = "SELECT * FROM my_downloads WHERE downloadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MyDownloadEntity>() {
      @Override
      @Nullable
      public MyDownloadEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIconClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconClassName");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final MyDownloadEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpDocumentId;
            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
              _tmpDocumentId = null;
            } else {
              _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
            }
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpIconClassName;
            if (_cursor.isNull(_cursorIndexOfIconClassName)) {
              _tmpIconClassName = null;
            } else {
              _tmpIconClassName = _cursor.getString(_cursorIndexOfIconClassName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result = new MyDownloadEntity(_tmpDocumentId,_tmpDownloadId,_tmpTitle,_tmpCategory,_tmpIconClassName,_tmpUrl,_tmpDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released with the cursor in finally, whether mapping succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static java.util.List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String or a long.
    return Collections.emptyList();
  }
}
