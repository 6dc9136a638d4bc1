/*
 * Stores and reads sync_log rows as SyncLog2 objects through Room on the given RoomDatabase. The
 * constructor builds the insert, update and delete adapters and two reusable delete statements
 * once. Write methods run them inside a transaction that commits only when
 * setTransactionSuccessful runs before endTransaction. Read methods bind their arguments into a
 * pooled RoomSQLiteQuery, map rows with readSyncLog, and close the cursor before releasing the
 * query. observeCount instead returns a Flow that reruns its count whenever Room reports sync_log
 * as changed.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class SyncLogDaoImpl implements SyncLogDao {
  public final RoomDatabase __db;

  /**
   * Shared by both write binders and readSyncLog, so a timestamp is written and read back in the
   * same text form.
   */
  public final DateConverter __dateConverter = new DateConverter();

  /**
   * INSERT OR REPLACE: a new row that clashes on a unique constraint replaces the existing row
   * instead of failing.
   */
  public final EntityInsertionAdapter<SyncLog2> __insertionAdapterOfSyncLog;

  /**
   * Deletes by idLocal alone; every other field of the passed object is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<SyncLog2> __deletionAdapterOfSyncLog;

  /**
   * UPDATE OR ABORT: a constraint clash aborts the statement instead of replacing another row.
   */
  public final EntityDeletionOrUpdateAdapter<SyncLog2> __updateAdapterOfSyncLog;

  /**
   * Shared statements are compiled once and handed out with acquire, then returned with release
   * after each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SyncLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all 16 columns of a SyncLog2 for insert. A null field is bound as SQL NULL rather than
    // skipped, so the parameter positions never shift.
    this.__insertionAdapterOfSyncLog = new EntityInsertionAdapter<SyncLog2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sync_log` (`idLocal`,`id`,`idlist`,`songId`,`operation`,`timestamp`,`cifraId`,`type`,`listType`,`public`,`songFromListId`,`name`,`tone`,`capo`,`tuning`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncLog2 value) {
        // Parameter index n is the n-th column in the INSERT column list, so the bind order must
        // follow createQuery exactly.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getApiId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiId());
        }
        if (value.getIdList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdList());
        }
        if (value.getSongId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSongId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperation());
        }
        final String _tmp;
        // The Date goes through the converter; when the converter returns null, the column is
        // stored as NULL.
        _tmp = __dateConverter.dateToString(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCifraId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCifraId());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getListType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getListType());
        }
        if (value.getIsPublic() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsPublic());
        }
        if (value.getSongFromListId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSongFromListId());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getTone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTone());
        }
        if (value.getCapo() == null) {
          stmt.bindNull(14);
        } else {
          // capo is an Integer on the entity and is widened to long for binding; readSyncLog reads
          // it back with getInt.
          stmt.bindLong(14, value.getCapo());
        }
        if (value.getTuning() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTuning());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfSyncLog = new EntityDeletionOrUpdateAdapter<SyncLog2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sync_log` WHERE `idLocal` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncLog2 value) {
        // With a null local id the WHERE becomes idLocal = NULL, which is never true in SQL, so
        // nothing is deleted.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfSyncLog = new EntityDeletionOrUpdateAdapter<SyncLog2>(__db) {
      @Override
      public String createQuery() {
        // Seventeen parameters: sixteen SET values, then the WHERE key, which is bound last.
        return "UPDATE OR ABORT `sync_log` SET `idLocal` = ?,`id` = ?,`idlist` = ?,`songId` = ?,`operation` = ?,`timestamp` = ?,`cifraId` = ?,`type` = ?,`listType` = ?,`public` = ?,`songFromListId` = ?,`name` = ?,`tone` = ?,`capo` = ?,`tuning` = ?,`uuid` = ? WHERE `idLocal` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncLog2 value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getApiId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiId());
        }
        if (value.getIdList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdList());
        }
        if (value.getSongId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSongId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperation());
        }
        final String _tmp;
        _tmp = __dateConverter.dateToString(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCifraId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCifraId());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getListType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getListType());
        }
        if (value.getIsPublic() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsPublic());
        }
        if (value.getSongFromListId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSongFromListId());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getTone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTone());
        }
        if (value.getCapo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCapo());
        }
        if (value.getTuning() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTuning());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUuid());
        }
        // The WHERE key comes from the same local id as the SET value, so the row is found by its
        // own current id; a null id matches no row.
        if (value.getLocalId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in sync_log is removed.
        final String _query = "\n"
                + "       DELETE FROM sync_log\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sync_log WHERE idLocal = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SyncLog2 syncLog) {
    // Room refuses this blocking call when the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row id. If this throws, setTransactionSuccessful is skipped and
      // endTransaction in the finally block rolls back.
      long _result = __insertionAdapterOfSyncLog.insertAndReturnId(syncLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction, so no other caller
    // can rebind it while it runs.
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
  public void deleteById(final long idLocal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The shared statement is rebound on every call, so a previous idLocal never carries over.
    _stmt.bindLong(_argIndex, idLocal);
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
  public List<SyncLog2> findByIdList(final String idList) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_log\n"
            + "        WHERE idlist = ?\n"
            + "        ORDER BY idLocal ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idList binds NULL, and idlist = NULL matches nothing, so the result is an empty list
    // rather than the rows whose idlist is NULL.
    if (idList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idList);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the cursor's row count; the ORDER BY gives rows in ascending idLocal order.
      final List<SyncLog2> _result = new ArrayList<SyncLog2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncLog2 _item;
        _item = readSyncLog(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both happen even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Integer> observeCount() {
    final String _sql = "SELECT COUNT(idLocal) FROM sync_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the callable once on collection and again each time Room invalidates the sync_log
    // table; each run emits the current count.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"sync_log"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Emits null when the cursor has no row or holds NULL, unlike getCount, which falls back
          // to 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is reused across every rerun of the Flow, so it cannot be released after
        // one call; it goes back to the pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    // A one-shot blocking version of observeCount's query.
    final String _sql = "SELECT COUNT(idLocal) FROM sync_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // With no row the count falls back to 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final SyncLog2 syncLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 17 parameters and runs the UPDATE; when no row has the given idLocal, no
      // row changes and no error is raised.
      __updateAdapterOfSyncLog.handle(syncLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SyncLog2> findByListAndOperation(final String idList, final String operation) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_log\n"
            + "        WHERE idlist = ? AND operation = ?\n"
            + "        ";
    // Two parameters, bound in WHERE order: idList first, then operation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idList);
    }
    _argIndex = 2;
    if (operation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operation);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is no ORDER BY, so the order of the returned rows is left to SQLite.
      final List<SyncLog2> _result = new ArrayList<SyncLog2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncLog2 _item;
        _item = readSyncLog(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SyncLog2 findByIdLocal(final long idLocal) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_log\n"
            + "        WHERE idLocal = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idLocal);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SyncLog2 _result;
      // Returns null when no row has this idLocal.
      if (_cursor.moveToFirst()) {
        _result = readSyncLog(_cursor);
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
  public SyncLog2 findByChordKeys(final String idList, final String operation,
      final String cifraId, final String songId, final String type) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_log\n"
            + "        WHERE idlist = ? AND\n"
            + "        operation = ? AND\n"
            + "        cifraId = ? AND\n"
            + "        songId = ? AND\n"
            + "        type = ?\n"
            + "        ";
    // Five parameters bound in WHERE order; a null for any of them binds NULL, and that condition
    // then never holds, so null is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (idList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idList);
    }
    _argIndex = 2;
    if (operation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operation);
    }
    _argIndex = 3;
    if (cifraId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cifraId);
    }
    _argIndex = 4;
    if (songId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songId);
    }
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SyncLog2 _result;
      if (_cursor.moveToFirst()) {
        // When several rows match, only the first row the cursor returns is mapped, and with no
        // ORDER BY that row is not fixed.
        _result = readSyncLog(_cursor);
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
  public SyncLog2 findByApiId(final String idList, final String operation, final String id) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_log\n"
            + "        WHERE idlist = ? AND\n"
            + "        operation = ? AND\n"
            + "        id = ?\n"
            + "        ";
    // Three parameters: idList, then operation, then the value matched against the id column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (idList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idList);
    }
    _argIndex = 2;
    if (operation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operation);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SyncLog2 _result;
      // As in findByChordKeys, only the first matching row is returned and null means no match.
      if (_cursor.moveToFirst()) {
        _result = readSyncLog(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the current cursor row to a SyncLog2 by column name, so the column order of SELECT * does
   * not matter. A column missing from the cursor (index -1) becomes null.
   */
  public final SyncLog2 readSyncLog(final Cursor _cursor) {
    Long _tmpLocalId;
    // idLocal is read with an isNull check first, so a NULL column becomes null and never a
    // fallback number from getLong.
    final int _cursorIndexOfLocalId = _cursor.getColumnIndex("idLocal");
    if (_cursorIndexOfLocalId == -1) {
      _tmpLocalId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
      }
    }
    String _tmpApiId;
    final int _cursorIndexOfApiId = _cursor.getColumnIndex("id");
    if (_cursorIndexOfApiId == -1) {
      _tmpApiId = null;
    } else {
      // String columns need no isNull check because getString returns null for a NULL value.
      _tmpApiId = _cursor.getString(_cursorIndexOfApiId);
    }
    String _tmpIdList;
    final int _cursorIndexOfIdList = _cursor.getColumnIndex("idlist");
    if (_cursorIndexOfIdList == -1) {
      _tmpIdList = null;
    } else {
      _tmpIdList = _cursor.getString(_cursorIndexOfIdList);
    }
    String _tmpSongId;
    final int _cursorIndexOfSongId = _cursor.getColumnIndex("songId");
    if (_cursorIndexOfSongId == -1) {
      _tmpSongId = null;
    } else {
      _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
    }
    String _tmpOperation;
    final int _cursorIndexOfOperation = _cursor.getColumnIndex("operation");
    if (_cursorIndexOfOperation == -1) {
      _tmpOperation = null;
    } else {
      _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
    }
    Date _tmpTimestamp;
    final int _cursorIndexOfTimestamp = _cursor.getColumnIndex("timestamp");
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = null;
    } else {
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfTimestamp);
      // Parsed by the same converter that formatted the value on write; a NULL column reaches the
      // converter as null.
      _tmpTimestamp = __dateConverter.stringToDate(_tmp);
    }
    String _tmpCifraId;
    final int _cursorIndexOfCifraId = _cursor.getColumnIndex("cifraId");
    if (_cursorIndexOfCifraId == -1) {
      _tmpCifraId = null;
    } else {
      _tmpCifraId = _cursor.getString(_cursorIndexOfCifraId);
    }
    String _tmpType;
    final int _cursorIndexOfType = _cursor.getColumnIndex("type");
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      _tmpType = _cursor.getString(_cursorIndexOfType);
    }
    String _tmpListType;
    final int _cursorIndexOfListType = _cursor.getColumnIndex("listType");
    if (_cursorIndexOfListType == -1) {
      _tmpListType = null;
    } else {
      _tmpListType = _cursor.getString(_cursorIndexOfListType);
    }
    String _tmpIsPublic;
    final int _cursorIndexOfIsPublic = _cursor.getColumnIndex("public");
    if (_cursorIndexOfIsPublic == -1) {
      _tmpIsPublic = null;
    } else {
      _tmpIsPublic = _cursor.getString(_cursorIndexOfIsPublic);
    }
    String _tmpSongFromListId;
    final int _cursorIndexOfSongFromListId = _cursor.getColumnIndex("songFromListId");
    if (_cursorIndexOfSongFromListId == -1) {
      _tmpSongFromListId = null;
    } else {
      _tmpSongFromListId = _cursor.getString(_cursorIndexOfSongFromListId);
    }
    String _tmpName;
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    String _tmpTone;
    final int _cursorIndexOfTone = _cursor.getColumnIndex("tone");
    if (_cursorIndexOfTone == -1) {
      _tmpTone = null;
    } else {
      _tmpTone = _cursor.getString(_cursorIndexOfTone);
    }
    Integer _tmpCapo;
    final int _cursorIndexOfCapo = _cursor.getColumnIndex("capo");
    if (_cursorIndexOfCapo == -1) {
      _tmpCapo = null;
    } else {
      // Same isNull guard as idLocal, so a NULL capo stays null instead of becoming a number.
      if (_cursor.isNull(_cursorIndexOfCapo)) {
        _tmpCapo = null;
      } else {
        _tmpCapo = _cursor.getInt(_cursorIndexOfCapo);
      }
    }
    String _tmpTuning;
    final int _cursorIndexOfTuning = _cursor.getColumnIndex("tuning");
    if (_cursorIndexOfTuning == -1) {
      _tmpTuning = null;
    } else {
      _tmpTuning = _cursor.getString(_cursorIndexOfTuning);
    }
    String _tmpUuid;
    final int _cursorIndexOfUuid = _cursor.getColumnIndex("uuid");
    if (_cursorIndexOfUuid == -1) {
      _tmpUuid = null;
    } else {
      _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
    }
    // The argument order must match the SyncLog2 constructor's parameter order.
    final SyncLog2 _result = new SyncLog2(_tmpLocalId,_tmpApiId,_tmpIdList,_tmpSongId,_tmpOperation,_tmpTimestamp,_tmpCifraId,_tmpType,_tmpListType,_tmpIsPublic,_tmpSongFromListId,_tmpName,_tmpTone,_tmpCapo,_tmpTuning,_tmpUuid);
    return _result;
  }
}
