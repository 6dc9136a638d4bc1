/*
 * Room-style data access for the `list` table. The constructor prepares an insert adapter, a
 * delete adapter, an update adapter and four shared statements, all tied to the one RoomDatabase.
 * Reads take a pooled RoomSQLiteQuery, bind their parameters, run it through DBUtil.query and map
 * rows with readEntity, then close the cursor and release the query in finally. Writes first check
 * that no suspending transaction is active, then run inside begin, setTransactionSuccessful and
 * endTransaction, so an exception rolls the write back. The two counts run through
 * CoroutinesRoom.execute and hand their result back through a continuation.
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

public final class ListDaoImpl implements HistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ListEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<ListEntity> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<ListEntity> updateAdapter;
    /**
     * This one converter serves insertAdapter, updateAdapter and readEntity, so created_at is
     * written and read back in the same string form.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Each SharedSQLiteStatement compiles its SQL once, is handed out by acquire and is given back
     * by release; the write methods below make the release in finally.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByTypeStatement;
    public final SharedSQLiteStatement updatePublicStatement;
    public final SharedSQLiteStatement deleteByIdStatement;

    public ListDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<ListEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The eight placeholders follow the column order. With OR REPLACE, a row that
                // collides with an existing row on a unique or primary key replaces that row
                // instead of raising a conflict.
                return "INSERT OR REPLACE INTO `list` (`_id`,`name`,`type`,`list_order`,`created_at`,`master_time_stamp`,`id_list_cifraclub`,`is_public`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ListEntity entity) {
                if (entity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.getName());
                }
                // type and list_order are bound straight from the entity's getters as numbers,
                // with no null branch.
                supportSQLiteStatement.bindLong(3, (long) entity.getType());
                supportSQLiteStatement.bindLong(4, (long) entity.getListOrder());
                // The converter's result decides the binding: a null string puts NULL in
                // created_at.
                String createdAt = dateConverter.dateToString(entity.getCreatedAt());
                if (createdAt == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, createdAt);
                }
                if (entity.getMasterTimeStamp() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, entity.getMasterTimeStamp().longValue());
                }
                if (entity.getIdListCifraclub() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, entity.getIdListCifraclub().longValue());
                }
                // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null
                // stays NULL.
                Integer publicFlag = entity.getIsPublic() == null ? null : Integer.valueOf(entity.getIsPublic().booleanValue() ? 1 : 0);
                if (publicFlag == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, (long) publicFlag.intValue());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ListEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched on _id alone. An entity with a null id binds NULL, and `_id =
                // NULL` matches no row.
                return "DELETE FROM `list` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ListEntity entity) {
                if (entity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, entity.getId().longValue());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ListEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // There are nine placeholders: the eight SET values in column order, then the _id
                // for the WHERE clause. OR ABORT makes a constraint violation end this statement
                // with an error.
                return "UPDATE OR ABORT `list` SET `_id` = ?,`name` = ?,`type` = ?,`list_order` = ?,`created_at` = ?,`master_time_stamp` = ?,`id_list_cifraclub` = ?,`is_public` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ListEntity entity) {
                if (entity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.getName());
                }
                supportSQLiteStatement.bindLong(3, (long) entity.getType());
                supportSQLiteStatement.bindLong(4, (long) entity.getListOrder());
                String createdAt = dateConverter.dateToString(entity.getCreatedAt());
                if (createdAt == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, createdAt);
                }
                if (entity.getMasterTimeStamp() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, entity.getMasterTimeStamp().longValue());
                }
                if (entity.getIdListCifraclub() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, entity.getIdListCifraclub().longValue());
                }
                Integer publicFlag = entity.getIsPublic() == null ? null : Integer.valueOf(entity.getIsPublic().booleanValue() ? 1 : 0);
                if (publicFlag == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, (long) publicFlag.intValue());
                }
                // Parameter 9 repeats the id for the WHERE clause, so the row is found by the same
                // id it is set to. An entity with a null id therefore updates nothing.
                if (entity.getId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, entity.getId().longValue());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "\n        DELETE FROM list\n        ";
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "\n        DELETE FROM list\n        WHERE type = ?\n        ";
            }
        };
        this.updatePublicStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Parameter 1 is the 0/1 flag and parameter 2 is the _id, which is the order in
                // which setPublic binds them.
                return "UPDATE list SET is_public = ? WHERE _id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM list WHERE _id = ?";
            }
        };
    }

    /**
     * Returns the row with this _id, mapped by readEntity, or null when no row has that _id.
     */
    @Override
    public ListEntity getById(long id) {
        ListEntity entity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT\n        *\n        FROM list\n        WHERE _id = ?\n        ", 1);
        acquire.bindLong(1, id);
        // Fails at once if called from inside a coroutine-based transaction, because this query
        // blocks.
        this.database.assertNotSuspendingTransaction();
        // false means the live cursor is returned rather than copied into memory, and null means
        // no cancellation signal is used.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                entity = readEntity(query);
            } else {
                entity = null;
            }
            return entity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * This count suspends: CoroutinesRoom.execute runs the callable with no wrapping transaction
     * (false), and the result comes back through the continuation.
     */
    @Override
    public Object countAll(kotlin.coroutines.Continuation<? super Integer> continuation) {
        // The query is acquired here but released inside the callable, after the query has
        // actually run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT\n        COUNT(_id)\n        FROM list\n        ", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    // Stays null if the cursor has no row or the first column is NULL. Otherwise
                    // it holds the COUNT value; 3 rows, for example, give 3.
                    Integer count = null;
                    if (query.moveToFirst() && !query.isNull(0)) {
                        count = Integer.valueOf(query.getInt(0));
                    }
                    return count;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * The statement is bound before the transaction begins. The commit happens only if
     * executeUpdateDelete returns without throwing; otherwise endTransaction rolls the delete
     * back.
     */
    @Override
    public void deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByIdStatement.acquire();
        acquire.bindLong(1, id);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction hands the compiled statement back so the next
            // deleteById can reuse it.
            this.deleteByIdStatement.release(acquire);
        }
    }

    /**
     * Same shape as getById, but it filters on the column that insertAdapter binds at index 7.
     * When several rows share that value, only the first one the cursor yields is returned.
     */
    @Override
    public ListEntity getByCifraclubId(long cifraclubId) {
        ListEntity entity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT\n        *\n        FROM list\n        WHERE id_list_cifraclub = ?\n        ", 1);
        acquire.bindLong(1, cifraclubId);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                entity = readEntity(query);
            } else {
                entity = null;
            }
            return entity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Deletes every row whose type equals the argument; if no row has that type, nothing changes.
     */
    @Override
    public void deleteByType(int type) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByTypeStatement.acquire();
        acquire.bindLong(1, (long) type);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByTypeStatement.release(acquire);
        }
    }

    /**
     * handle binds the entity through updateAdapter and runs the UPDATE, and the call commits only
     * if nothing throws. The number of affected rows that handle returns is not used, so an id
     * that matches no row does not raise an error.
     */
    @Override
    public void update(ListEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(ListEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid that SQLite reports for the inserted or replaced row.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row, sorted by the stored created_at values in descending order; these values
     * are the strings the converter produced.
     */
    @Override
    public List<ListEntity> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT\n        *\n        FROM list\n        ORDER BY created_at DESC\n        ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Sizing the list from getCount avoids regrowth. An empty table gives an empty list
            // rather than null.
            List<ListEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(readEntity(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Boolean isPublic(long id) {
        Boolean result = null;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT is_public FROM list WHERE _id = ?", 1);
        // Starts as true so that only a stored 0 turns it false: 0 gives false, while 1 or 5 give
        // true. The result stays null when no row matches or the column is NULL.
        boolean publicValue = true;
        acquire.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                Integer publicFlag = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                if (publicFlag != null) {
                    if (publicFlag.intValue() == 0) {
                        publicValue = false;
                    }
                    result = Boolean.valueOf(publicValue);
                }
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same as countAll, with a WHERE on type. The parameter is bound here, before the callable
     * runs.
     */
    @Override
    public Object countByType(int type, kotlin.coroutines.Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT\n        COUNT(_id)\n        FROM list\n        WHERE type = ?\n        ", 1);
        acquire.bindLong(1, (long) type);
        return CoroutinesRoom.execute(this.database, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    Integer count = null;
                    if (query.moveToFirst() && !query.isNull(0)) {
                        count = Integer.valueOf(query.getInt(0));
                    }
                    return count;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows of one type in the order SQLite produces them, since the query has no ORDER
     * BY.
     */
    @Override
    public List<ListEntity> getByType(int type) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT\n        *\n        FROM list\n        WHERE type = ?\n        ", 1);
        acquire.bindLong(1, (long) type);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            List<ListEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(readEntity(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Writes 1 for true and 0 for false, the same encoding that insertAdapter writes and that
     * isPublic and readEntity decode.
     */
    @Override
    public void setPublic(long id, boolean isPublic) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updatePublicStatement.acquire();
        acquire.bindLong(1, isPublic ? 1 : 0);
        acquire.bindLong(2, id);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updatePublicStatement.release(acquire);
        }
    }

    @Override
    public void deleteByCifraClubId(long cifraClubId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is compiled on each call directly from the database instead of coming from
        // a SharedSQLiteStatement.
        SupportSQLiteStatement acquire = this.database.compileStatement("DELETE FROM list WHERE id_list_cifraclub = ?");
        acquire.bindLong(1, cifraClubId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Maps the cursor's current row by column name, so it works for any SELECT that contains some
     * of these columns. getColumnIndex gives -1 for an absent column, which then falls back to
     * null for wrapper fields and 0 for type and list_order. For example, a cursor with only _id
     * and name yields type 0, list_order 0, a null date and a null isPublic.
     */
    public final ListEntity readEntity(Cursor cursor) {
        String name;
        Long id;
        Long idListCifraclub;
        Boolean isPublic;
        int columnIndex = cursor.getColumnIndex("_id");
        int columnIndex2 = cursor.getColumnIndex("name");
        int columnIndex3 = cursor.getColumnIndex("type");
        int columnIndex4 = cursor.getColumnIndex("list_order");
        int columnIndex5 = cursor.getColumnIndex("created_at");
        int columnIndex6 = cursor.getColumnIndex("master_time_stamp");
        int columnIndex7 = cursor.getColumnIndex("id_list_cifraclub");
        int columnIndex8 = cursor.getColumnIndex("is_public");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(columnIndex));
        }
        if (columnIndex2 == -1) {
            name = null;
        } else {
            name = cursor.getString(columnIndex2);
        }
        int type;
        if (columnIndex3 == -1) {
            type = 0;
        } else {
            type = cursor.getInt(columnIndex3);
        }
        int listOrder = 0;
        if (columnIndex4 != -1) {
            listOrder = cursor.getInt(columnIndex4);
        }
        // Whatever getString returns for created_at is passed to the converter, which decides the
        // resulting Date.
        Date date = null;
        if (columnIndex5 != -1) {
            date = this.dateConverter.stringToDate(cursor.getString(columnIndex5));
        }
        Long masterTimeStamp = (columnIndex6 == -1 || cursor.isNull(columnIndex6)) ? null : Long.valueOf(cursor.getLong(columnIndex6));
        if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) {
            idListCifraclub = null;
        } else {
            idListCifraclub = Long.valueOf(cursor.getLong(columnIndex7));
        }
        if (columnIndex8 == -1) {
            isPublic = null;
        } else {
            // NULL stays null; any nonzero integer reads as true and 0 as false, so a stored 2,
            // for example, reads as true.
            Integer publicFlag = cursor.isNull(columnIndex8) ? null : Integer.valueOf(cursor.getInt(columnIndex8));
            isPublic = null;
            if (publicFlag != null) {
                boolean publicValue = false;
                if (publicFlag.intValue() != 0) {
                    publicValue = true;
                }
                isPublic = Boolean.valueOf(publicValue);
            }
        }
        // The eight values are passed in the table's column order, which must match ListEntity's
        // constructor parameters.
        return new ListEntity(id, name, type, listOrder, date, masterTimeStamp, idListCifraclub, isPublic);
    }
}
