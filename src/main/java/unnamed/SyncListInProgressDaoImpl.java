/*
 * Reads and writes rows of the sync_list_in_progress table, six columns mapped to SyncListEntity.
 * The constructor builds one insert, update and delete adapter plus two shared delete statements,
 * all tied to the same RoomDatabase and reused by every call. Each write runs inside its own
 * transaction that commits only if no exception escapes. Each read binds its arguments, runs a
 * pooled query, and closes the cursor and releases the query in finally. readEntity turns the
 * cursor's current row into an entity for all three queries.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles access to the lists whose synchronization is still in progress.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncListInProgressDaoImpl implements SongDao4 {
  // Every adapter, statement and query here runs against this database; writes open and end their
  // transactions on it directly.
  public final RoomDatabase __db;

  // Binds the six entity fields to placeholders 1 to 6 in column order, writing each null field as
  // SQL NULL.
  public final EntityInsertionAdapter<SyncListEntity> __insertionAdapterOfSyncListEntity;

  public final EntityDeletionOrUpdateAdapter<SyncListEntity> __deletionAdapterOfSyncListEntity;

  public final EntityDeletionOrUpdateAdapter<SyncListEntity> __updateAdapterOfSyncListEntity;

  // Shared statements compile their SQL once; each call takes one with acquire and must hand it
  // back with release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SyncListInProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncListEntity = new EntityInsertionAdapter<SyncListEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing unique key overwrite it instead of
        // failing.
        return "INSERT OR REPLACE INTO `sync_list_in_progress` (`id`,`idlistAPI`,`idListDb`,`type`,`timestamp`,`syncId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncListEntity value) {
        // A null id is bound as NULL instead of being unboxed, which would throw a
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdListApi() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdListApi());
        }
        if (value.getIdListDb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdListDb());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTimestamp());
        }
        if (value.getSyncId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSyncId());
        }
      }
    };
    this.__deletionAdapterOfSyncListEntity = new EntityDeletionOrUpdateAdapter<SyncListEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; the entity's other fields are ignored.
        return "DELETE FROM `sync_list_in_progress` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncListEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSyncListEntity = new EntityDeletionOrUpdateAdapter<SyncListEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its changes; the id
        // appears twice, as the new value and in WHERE.
        return "UPDATE OR ABORT `sync_list_in_progress` SET `id` = ?,`idlistAPI` = ?,`idListDb` = ?,`type` = ?,`timestamp` = ?,`syncId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncListEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdListApi() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdListApi());
        }
        if (value.getIdListDb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdListDb());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTimestamp());
        }
        if (value.getSyncId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSyncId());
        }
        // Placeholder 7 is the WHERE id, bound from the same field as placeholder 1, so the id
        // never changes; a null id compares as unknown in SQL and updates no row.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The newlines and spaces are whitespace SQLite ignores; with no WHERE clause the
        // statement clears the whole table.
        final String _query = "\n"
                + "       DELETE FROM sync_list_in_progress\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sync_list_in_progress WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SyncListEntity syncListEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; the transaction is marked successful only
      // after this returns, so an exception leaves endTransaction to roll back.
      long _result = __insertionAdapterOfSyncListEntity.insertAndReturnId(syncListEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SyncListEntity syncListEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this entity's id, nothing changes and no error is raised.
      __updateAdapterOfSyncListEntity.handle(syncListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long idList) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Fills the single placeholder; an id with no row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, idList);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public SyncListEntity findById(final long id) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_list_in_progress\n"
            + "        WHERE id = ?\n"
            + "        ";
    // Takes a pooled query sized for one argument; release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is read; with no match the cursor is closed and null is
      // returned.
      if(_cursor.moveToFirst()) {
        return readEntity(_cursor);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return null;
  }

  @Override
  public SyncListEntity findByIdListDb(final long idListDb) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_list_in_progress\n"
            + "        WHERE idListDb = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as a number, while readEntity reads the idListDb column as text.
    _statement.bindLong(_argIndex, idListDb);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        return readEntity(_cursor);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
      return null;
  }

  @Override
  public List<SyncListEntity> getAll() {
    final String _sql = "\n" +
            "        SELECT\n" +
            "        *\n" +
            "        FROM sync_list_in_progress\n" +
            "        ";
    // Takes no arguments; the cursor's row count presizes the list, and an empty table yields an
    // empty list, not null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      List<SyncListEntity> _result = new ArrayList<SyncListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // getColumnIndex returns -1 for a column absent from the result, and each such field becomes
  // null instead of throwing.
  public final SyncListEntity readEntity(Cursor _cursor) {
    // column indexes
    int _cursorIndexOfId = _cursor.getColumnIndex("id");
    int _cursorIndexOfIdListAPI = _cursor.getColumnIndex("idlistAPI");
    int _cursorIndexOfIdListDb = _cursor.getColumnIndex("idListDb");
    int _cursorIndexOfType = _cursor.getColumnIndex("type");
    int _cursorIndexOfTimestamp = _cursor.getColumnIndex("timestamp");
    int _cursorIndexOfSyncId = _cursor.getColumnIndex("syncId");

    // The Long columns check isNull first because getLong cannot return null; a SQL NULL id stays
    // null instead of becoming a number.
    Long id = (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId))
            ? null
            : _cursor.getLong(_cursorIndexOfId);
    String idListAPI = _cursorIndexOfIdListAPI == -1 ? null : _cursor.getString(_cursorIndexOfIdListAPI);
    String idlistDb = _cursorIndexOfIdListDb == -1 ? null : _cursor.getString(_cursorIndexOfIdListDb);
    String type = _cursorIndexOfType == -1 ? null : _cursor.getString(_cursorIndexOfType);
    Long timestamp = (_cursorIndexOfTimestamp == -1 || _cursor.isNull(_cursorIndexOfTimestamp))
            ? null : _cursor.getLong(_cursorIndexOfTimestamp);
    String syncId = _cursorIndexOfSyncId == -1 ? null : _cursor.getString(_cursorIndexOfSyncId);

    // The arguments follow the insert statement's column order: id, idlistAPI, idListDb, type,
    // timestamp, syncId.
    return new SyncListEntity(id, idListAPI, idlistDb, type, timestamp, syncId);
  }

}
