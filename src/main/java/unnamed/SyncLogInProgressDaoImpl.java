/*
 * Stores and reads rows of the sync_log_in_progress table through Room, mapping each row to and
 * from a PlaylistEntity with sixteen columns. The constructor builds the insert and update
 * adapters and two shared delete statements once, all tied to the same RoomDatabase. Each write
 * method then runs one of them inside its own transaction. Reads run a pooled query, walk the
 * cursor and turn each row into an entity with entityFromCursor. The converters field is used in
 * both directions: it turns the timestamp Date into the stored string on write and turns it back
 * on read.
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
import java.util.Date;
import java.util.List;

public final class SyncLogInProgressDaoImpl implements LyricDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PlaylistEntity> __insertionAdapterOfPlaylistEntity;

  public final EntityDeletionOrUpdateAdapter<PlaylistEntity> __deletionAdapterOfPlaylistEntity;

  public final EntityDeletionOrUpdateAdapter<PlaylistEntity> __updateAdapterOfPlaylistEntity;

  /**
   * One converter instance serves the insert and update binders and entityFromCursor, so the
   * timestamp text written and the text read back go through the same pair of methods.
   */
  public final DateConverter converters = new DateConverter();

  /**
   * Shared statements are compiled once and reused; callers must acquire one before binding and
   * release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SyncLogInProgressDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts on a key or unique constraint is deleted and
    // replaced instead of raising an error.
    this.__insertionAdapterOfPlaylistEntity = new EntityInsertionAdapter<PlaylistEntity>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sync_log_in_progress` (`idLocal`,`id`,`idlist`,`songId`,`operation`,`timestamp`,`cifraId`,`type`,`listType`,`public`,`songFromListId`,`name`,`tone`,`capo`,`tuning`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 16 follow the column order of the query above. Each null field is bound
      // as SQL NULL because bindString and bindLong need a non-null value. For example, a null
      // capo binds NULL at 14, while a capo of 3 is widened and bound as the long 3.
      public void bind(SupportSQLiteStatement stmt, PlaylistEntity value) {
        if (value.getIdLocal() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdLocal());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getIdlist() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdlist());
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
        // The timestamp is stored as whatever string converters.fromDate returns, and a null
        // result is stored as NULL.
        final String _tmp = converters.fromDate(value.getTimestamp());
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
        if (value.getPublic() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPublic());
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
      }
    };
    // Deletes by idLocal only; every other field of the entity passed in is ignored.
    this.__deletionAdapterOfPlaylistEntity = new EntityDeletionOrUpdateAdapter<PlaylistEntity>(__db) {
      public String createQuery() {
        return "DELETE FROM `sync_log_in_progress` WHERE `idLocal` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, PlaylistEntity value) {
        if (value.getIdLocal() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdLocal());
        }
      }
    };
    // All sixteen columns are rewritten, and idLocal is bound twice: once as the new value (1) and
    // once as the WHERE key (17).
    this.__updateAdapterOfPlaylistEntity = new EntityDeletionOrUpdateAdapter<PlaylistEntity>(__db) {
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, and the
        // caller's transaction is then rolled back.
        return "UPDATE OR ABORT `sync_log_in_progress` SET `idLocal` = ?,`id` = ?,`idlist` = ?,`songId` = ?,`operation` = ?,`timestamp` = ?,`cifraId` = ?,`type` = ?,`listType` = ?,`public` = ?,`songFromListId` = ?,`name` = ?,`tone` = ?,`capo` = ?,`tuning` = ?,`uuid` = ? WHERE `idLocal` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, PlaylistEntity value) {
        if (value.getIdLocal() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdLocal());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getIdlist() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdlist());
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
        final String _tmp = converters.fromDate(value.getTimestamp());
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
        if (value.getPublic() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPublic());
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
        // When idLocal is null, the WHERE clause becomes idLocal = NULL, which matches no row in
        // SQL, so the update changes nothing.
        if (value.getIdLocal() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIdLocal());
        }
      }
    };
    // Deletes every row of the table; the newlines and spaces around the statement do not affect
    // SQLite.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "\n"
                + "       DELETE FROM sync_log_in_progress\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM sync_log_in_progress WHERE idLocal = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PlaylistEntity playlistEntity) {
    // Room's check fails here if the call is made inside a suspending transaction, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row; when a conflicting row was
      // replaced, this is the id of the new row.
      long _result = __insertionAdapterOfPlaylistEntity.insertAndReturnId(playlistEntity);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlaylistEntity playlistEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of affected rows is dropped, so callers get no signal when no row matched.
      __updateAdapterOfPlaylistEntity.handle(playlistEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction. This returns it to Room for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long playlistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The shared statement must be bound only after acquire and before it runs; the id is the
    // single placeholder of the WHERE clause.
    _stmt.bindLong(_argIndex, playlistId);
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
  public List<PlaylistEntity> findByIdList(final String idlist) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_log_in_progress\n"
            + "        WHERE idlist = ?\n"
            + "        ORDER BY idLocal ASC\n"
            + "        ";
    // Takes a pooled query sized for one argument; the finally block releases it so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idlist binds NULL, and idlist = NULL matches no row, so the method then returns an
    // empty list rather than rows whose idlist is NULL.
    if (idlist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idlist);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sets the list's starting capacity; rows arrive in ascending idLocal
      // order, as the ORDER BY requires.
      final List<PlaylistEntity> _result = new ArrayList<PlaylistEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaylistEntity _item;
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlaylistEntity findById(final long playlistId) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM sync_log_in_progress\n"
            + "        WHERE idLocal = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PlaylistEntity _result;
      // Only the first row is read. With no match the method returns null, so callers must handle
      // a missing row.
      if (_cursor.moveToFirst()) {
        _result = entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns missing from the cursor are read as null.
  public final PlaylistEntity entityFromCursor(Cursor cursor) {
    // getColumnIndex returns -1 for a column the cursor lacks, and the reads below test for that
    // value before touching the cursor.
    final int _cursorIndexOfIdLocal = cursor.getColumnIndex("idLocal");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfIdlist = cursor.getColumnIndex("idlist");
    final int _cursorIndexOfSongId = cursor.getColumnIndex("songId");
    final int _cursorIndexOfOperation = cursor.getColumnIndex("operation");
    final int _cursorIndexOfTimestamp = cursor.getColumnIndex("timestamp");
    final int _cursorIndexOfCifraId = cursor.getColumnIndex("cifraId");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfListType = cursor.getColumnIndex("listType");
    final int _cursorIndexOfPublic = cursor.getColumnIndex("public");
    final int _cursorIndexOfSongFromListId = cursor.getColumnIndex("songFromListId");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfTone = cursor.getColumnIndex("tone");
    final int _cursorIndexOfCapo = cursor.getColumnIndex("capo");
    final int _cursorIndexOfTuning = cursor.getColumnIndex("tuning");
    final int _cursorIndexOfUuid = cursor.getColumnIndex("uuid");
    // idLocal is checked with isNull so that a NULL value stays null instead of being read as a
    // number by getLong.
    final Long _tmpIdLocal = _cursorIndexOfIdLocal == -1 || cursor.isNull(_cursorIndexOfIdLocal) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfIdLocal));
    final String _tmpId = _cursorIndexOfId == -1 ? null : cursor.getString(_cursorIndexOfId);
    final String _tmpIdlist = _cursorIndexOfIdlist == -1 ? null : cursor.getString(_cursorIndexOfIdlist);
    final String _tmpSongId = _cursorIndexOfSongId == -1 ? null : cursor.getString(_cursorIndexOfSongId);
    final String _tmpOperation = _cursorIndexOfOperation == -1 ? null : cursor.getString(_cursorIndexOfOperation);
    final Date _tmpTimestamp;
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = null;
    } else {
      // The stored text goes through converters.toDate, the reverse of the fromDate call used when
      // binding.
      final String _tmp = cursor.getString(_cursorIndexOfTimestamp);
      _tmpTimestamp = converters.toDate(_tmp);
    }
    final String _tmpCifraId = _cursorIndexOfCifraId == -1 ? null : cursor.getString(_cursorIndexOfCifraId);
    final String _tmpType = _cursorIndexOfType == -1 ? null : cursor.getString(_cursorIndexOfType);
    final String _tmpListType = _cursorIndexOfListType == -1 ? null : cursor.getString(_cursorIndexOfListType);
    final String _tmpPublic = _cursorIndexOfPublic == -1 ? null : cursor.getString(_cursorIndexOfPublic);
    final String _tmpSongFromListId = _cursorIndexOfSongFromListId == -1 ? null : cursor.getString(_cursorIndexOfSongFromListId);
    final String _tmpName = _cursorIndexOfName == -1 ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpTone = _cursorIndexOfTone == -1 ? null : cursor.getString(_cursorIndexOfTone);
    final Integer _tmpCapo;
    // capo gets the same isNull check as idLocal so that a NULL value is kept as a null Integer.
    if (_cursorIndexOfCapo == -1 || cursor.isNull(_cursorIndexOfCapo)) {
      _tmpCapo = null;
    } else {
      _tmpCapo = cursor.getInt(_cursorIndexOfCapo);
    }
    final String _tmpTuning = _cursorIndexOfTuning == -1 ? null : cursor.getString(_cursorIndexOfTuning);
    final String _tmpUuid = _cursorIndexOfUuid == -1 ? null : cursor.getString(_cursorIndexOfUuid);
    // The constructor arguments follow the same sixteen-column order used by the insert and update
    // binders.
    return new PlaylistEntity(_tmpIdLocal, _tmpId, _tmpIdlist, _tmpSongId, _tmpOperation, _tmpTimestamp, _tmpCifraId, _tmpType, _tmpListType, _tmpPublic, _tmpSongFromListId, _tmpName, _tmpTone, _tmpCapo, _tmpTuning, _tmpUuid);
  }
}
