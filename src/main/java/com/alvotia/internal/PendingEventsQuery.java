/*
 * Loads every row of the event table into result as QueuedRecord objects, run as a function over
 * an open SQLiteDatabase. Each row's name, id, timestamp and JSON value are parsed. Rows that fail
 * are skipped and their names gathered, and if any were gathered, a TableCreator built from the
 * store and those names is run through store.database.execute. The cursor is closed on both the
 * normal and the throwing path, and result is assigned only after the loop completes.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


public final class PendingEventsQuery extends Lambda<Unit> implements Function1<SQLiteDatabase, Unit> {

    public final EventDatabase database;
    public final Ref.ObjectRef<List<QueuedRecord>> result;

    public PendingEventsQuery(EventDatabase database, Ref.ObjectRef<List<QueuedRecord>> result) {
        super(1);
        this.database = database;
        this.result = result;
    }

    @Override
    public Unit invoke(SQLiteDatabase sqLiteDatabase) {
        // Unfiltered and unordered query over the whole table named by schema.getFourth(), so the
        // loaded list grows with the row count.
        Cursor cursor = sqLiteDatabase.query(
                this.database.schema.getFourth(), null, null, null, null, null, null
        );
        Ref.ObjectRef<List<QueuedRecord>> result = this.result;
        RecordStore2 store = this.database;
        ArrayList<QueuedRecord> records = new ArrayList<>();
        ArrayList<String> unreadableKeys = new ArrayList<>();
        try {
            String recordKey = null;
            while (cursor.moveToNext()) {
                try {
                    recordKey = cursor.getString(cursor.getColumnIndexOrThrow(EventTable.nameColumn));
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(EventTable.timestampColumn));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(EventTable.valueColumn));
                    // Malformed JSON or a failed EventRecord4 parse throws into the inner catch,
                    // so one bad row does not stop the others from loading.
                    JSONObject json = new JSONObject(data);
                    EventRecord4 event = EventRecord4.Parser.fromJson(json);
                    records.add(new QueuedRecord(id, recordKey, timestamp, event));
                } catch (Throwable e) {
                    // rows that cannot be parsed are collected for removal
                    if (recordKey != null) {
                        unreadableKeys.add(recordKey);
                    }
                }
            }
        } catch (Throwable e) {
            // An error from the cursor itself ends the load: the cursor is closed with the cause
            // attached and the error is rethrown, leaving result unassigned.
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);
        Pair pair = new Pair<>(records, unreadableKeys);
        List validRecords = (List) pair.getFirst();
        List failedKeys = (List) pair.getSecond();
        if (!failedKeys.isEmpty()) {
            store.database.execute(new TableCreator(store, failedKeys));
        }
        // Written through the shared ObjectRef so the caller that supplied it can read the list
        // after this function returns.
        result.element = validRecords;
        return Unit.INSTANCE;
    }
}
