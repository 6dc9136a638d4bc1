/*
 * Writes many rows into a table with one INSERT OR REPLACE ... SELECT ... UNION SELECT statement,
 * with every value bound as an argument. insertHistory converts entities into row maps through
 * EntityUploader, sends them to the songs_history table and reports the result through an optional
 * callback. insertEntity hands a single entity to SongListRepository2.
 */
package unnamed;

import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import com.fennenex.cifraclub.database.data.CifraDatabase;
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DatabaseInserter {
    public final String tag = getClass().getName();

    /**
     * Returns 1 after executing, and also when no values were bound and nothing ran; returns -1 if
     * execution throws SQLException. For rows {a=1, b=2} and {a=3, b=4}, with keys iterated as a
     * then b, the statement is INSERT OR REPLACE INTO t (a, b) SELECT ?, ? UNION SELECT ?, ? with
     * arguments 1, 2, 3, 4.
     */
    public long insertRows(String tableName, ArrayList<HashMap<String, Object>> rowsValuesList) {
        ArrayList<Object> bindArgs = new ArrayList<>();
        StringBuilder statement = new StringBuilder();
        statement.append("INSERT OR REPLACE");
        statement.append(" INTO ");
        statement.append(tableName);
        int rowsCount = 0;
        Iterator<HashMap<String, Object>> it = rowsValuesList.iterator();
        while (it.hasNext()) {
            int valueCount = 0;
            HashMap<String, Object> rowValues = it.next();
            if (rowValues != null && rowValues.size() > 0) {
                valueCount = rowValues.size();
            }
            if (valueCount > 0) {
                Set<String> columnNames = rowValues.keySet();
                int columnCount = rowValues.keySet().size();
                // Column names come from the first row only, and rowsCount counts empty rows too,
                // so the column list is written only when the first row has values. Each later row
                // binds its values in its own key order, which must match that list.
                if (rowsCount == 0) {
                    statement.append(" (");
                    Iterator<String> colIterator = columnNames.iterator();
                    int argIndex = 0;
                    while (colIterator.hasNext()) {
                        String columnName = colIterator.next();
                        if (argIndex < columnCount - 1) {
                            columnName = columnName + ", ";
                        }
                        statement.append(columnName);
                        argIndex++;
                    }
                    statement.append(")");
                    statement.append(" SELECT ");
                } else {
                    // UNION removes duplicate rows, so identical rows in one call reach the table
                    // once.
                    statement.append(" UNION SELECT ");
                }
                int placeholderIndex = 0;
                for (String columnName : columnNames) {
                    bindArgs.add(rowValues.get(columnName));
                    statement.append(placeholderIndex < columnCount - 1 ? "?, " : "?");
                    placeholderIndex++;
                }
            }
            rowsCount++;
        }
        Object[] args = bindArgs.toArray();
        try {
            if (args.length > 0) {
                CifraDatabase.getDatabase().getReadableDatabase().execSQL(statement.toString(), args);
            }
            return 1;
        } catch (SQLException e) {
            e.printStackTrace();
            e.getMessage();
            return -1;
        }
    }

    public long insertEntity(CifraApiV2Entity cifraEntity) {
        return new SongListRepository2().addToSearchRecent(cifraEntity);
    }

    public void insertHistory(ArrayList<CifraApiV2Entity> cifraEntities, final Function1<Long, Unit> callback) {
        // With a null list nothing is written, and the callback, if given, receives -1.
        if (cifraEntities == null) {
            if (callback != null) {
                callback.invoke(-1L);
                return;
            }
            return;
        }
        // A SQLiteException thrown here is swallowed, and the callback is then not invoked.
        try {
            long rowId = insertRows("songs_history", new EntityUploader().toRowValues(cifraEntities));
            if (callback != null) {
                callback.invoke(Long.valueOf(rowId));
            }
        } catch (SQLiteException e) {
            e.getStackTrace();
            e.getMessage();
        }
    }
}
