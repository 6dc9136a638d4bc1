/*
 * Works with one cache table whose table and column names come from the Identifiers schema.
 * insertRow writes a row through a supplied database handle, while deleteOldest and deleteKeys
 * only return DELETE statement text for the caller to execute. The row and byte limits are fixed
 * at construction to 500 rows and 1 MiB.
 */
package com.alvotia.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecordStore2 {

    private static final long DEFAULT_MAX_ROWS = 500L;

    private static final long DEFAULT_MAX_BYTES = 1024 * 1024L; // 1 MiB

    public final CacheDatabaseHelper database;

    public final long maxRows;

    public final long maxBytes;

    public final Identifiers schema;

    public RecordStore2(CacheDatabaseHelper database,
                       Identifiers schema) {
        this.database = database;
        this.maxRows = DEFAULT_MAX_ROWS;
        this.maxBytes = DEFAULT_MAX_BYTES;
        this.schema = schema;
    }

    public final boolean insertRow(SQLiteDatabase db, ContentValues values) {
        // Returns false without touching the database when values is empty. Otherwise
        // SQLiteDatabase.insert returns the new row ID, or -1 on error, so the result is true only
        // when the insert succeeds.
        return !values.keySet().isEmpty() &&
            db.insert(schema.getFourth(), null, values) >= 0;
    }

    /**
     * The subquery picks the schema.getFifth() column of the numRows rows with the smallest
     * schema.getSecond() values. For numRows 10 it ends in "ASC LIMIT 10".
     */
    public final String deleteOldest(long numRows) {
        final String whereSubquery = "SELECT "
            + schema.getFifth()
            + " FROM "
            + schema.getFourth()
            + " ORDER BY "
            + schema.getSecond()
            + " ASC LIMIT "
            + numRows;

        StringBuilder builder = new StringBuilder("DELETE ");
        builder.append("FROM ")
            .append(schema.getFourth())
            .append(" WHERE ")
            .append(schema.getFifth())
            .append("").append(whereSubquery).append(");");
        return builder.toString();
    }

    /**
     * Every key is quoted before the keys are joined with commas, so keys a, b and c give
     * 'a','b','c'. An empty list contributes nothing between the column name and the closing text.
     */
    public final String deleteKeys(final List<String> keys) {
        List<String> quotedKeys = new ArrayList<>();

        for (String key : keys) {
            quotedKeys.add(quote(key));
        }

        StringBuilder sb = new StringBuilder("DELETE ");
        sb.append("FROM ")
            .append(schema.getFourth())
            .append(" WHERE ")
            .append(schema.getFifth())
            .append("")
            .append(String.join(",", quotedKeys))
            .append(");");

        return sb.toString();
    }

    /**
     * For example, O'Brien becomes 'O''Brien'. By Java string concatenation, a null value yields
     * the word null wrapped in quotes.
     */
    public static String quote(String value) {
        // Double embedded single quotes so the value stays a single SQL literal
        String escaped = value == null ? null : value.replace("'", "''");
        return "'" + escaped + "'";
    }

}
