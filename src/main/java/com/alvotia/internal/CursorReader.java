/*
 * Reads every row of one table into CacheEntry objects and publishes them through a shared Ref, so
 * that a caller can see the list after passing this function to a database helper. For each row it
 * reads a key, the _id, an integer column and a decrypted JSON column, and turns the JSON into
 * SessionData. Rows that throw while being read are left out of the list, and their keys are
 * deleted in a single SQL statement once the cursor is closed.
 */
package com.alvotia.internal;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CursorReader extends Lambda implements Function1 {

    @NonNull
    public final ComponentWrapper source;

    @NonNull
    public final Ref.ObjectRef<List<CacheEntry>> result;

    public CursorReader(
            @NonNull final ComponentWrapper source,
            @NonNull final Ref.ObjectRef<List<CacheEntry>> result
    ) {
        super(1);
        this.source = source;
        this.result = result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(@NonNull final Object input) {
        final SQLiteDatabase db = (SQLiteDatabase) input;
        // Selects all columns of the table named by the schema's fourth element, with no filter
        // and no ordering.
        final Cursor cursor = db.query(this.source.schema.getFourth(), null, null, null, null, null, null);
        final Ref.ObjectRef<List<CacheEntry>> resultRef = this.result;
        final RecordStore2 recordStore = this.source;
        @NonNull final EventTableSchema schema = EventTableSchema.INSTANCE;
        final List<CacheEntry> entries = new ArrayList<>();
        final List<String> failedKeys = new ArrayList<>();
        try {
            String key = null;
            // A row that throws is skipped and the loop goes on to the next row. When a step
            // throws, the most recently read key, if any, is recorded.
            while (cursor.moveToNext()) {
                try {
                    key = cursor.getString(cursor.getColumnIndexOrThrow(EventTableSchema.textColumn));
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    long intValue = cursor.getLong(cursor.getColumnIndexOrThrow(EventTableSchema.intColumn));
                    String json = EncryptedCursorReader.readDecryptedColumn(cursor, cursor.getColumnIndexOrThrow(EventTableSchema.idColumn));

                    SessionData data = StrictPayloadJson.fromJson(new JSONObject(json));
                    CacheEntry entry = new CacheEntry(id, key, intValue, data);
                    entries.add(entry);
                } catch (Throwable e) {
                    // rows that cannot be read are collected for deletion
                    if (key != null) {
                        failedKeys.add(key);
                    }
                }
            }
            Unit value = Unit.INSTANCE;
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                // closeFinally closes the cursor but keeps the original error as the one thrown.
                CloseableKt.closeFinally(cursor, thrown);
            }
        }
        // The cursor is closed before the delete runs, so the query and the delete do not overlap.
        CloseableKt.closeFinally(cursor, null);
        Pair pair = new Pair<>(entries, failedKeys);
        List<CacheEntry> entriesToKeep = (List<CacheEntry>) pair.getFirst();
        List<String> failedKeysToDelete = (List<String>) pair.getSecond();
        if (!failedKeysToDelete.isEmpty()) {
            // All failed keys go into one SQL statement, built by deleteKeys. If every row was
            // read cleanly, no delete runs.
            db.execSQL(recordStore.deleteKeys(failedKeysToDelete));
        }
        // The caller reads the entries from this Ref after the database call returns. When no row
        // was readable, it holds an empty list.
        resultRef.element = entriesToKeep;
        return Unit.INSTANCE;
    }
}
