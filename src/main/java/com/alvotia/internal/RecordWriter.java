/*
 * One-argument function that takes a SQLiteDatabase and writes one CacheEntry as a row through the
 * given ComponentWrapper. The payload is serialized to JSON, encrypted with PayloadCipher and
 * stored with the entry's uuid and timestamp in the EventTableSchema columns.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;


public final class RecordWriter extends Lambda implements Function1 {
    public final CacheEntry entry;
    public final ComponentWrapper callback;

    public RecordWriter(CacheEntry entry, ComponentWrapper callback) {
        super(1);
        this.entry = entry;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        ContentValues contentValues = new ContentValues();
        EventTableSchema eventTableSchema = EventTableSchema.INSTANCE;
        CacheEntry cacheEntry = this.entry;
        try {
            contentValues.put(EventTableSchema.idColumn, PayloadCipher.encryptPacked(StrictPayloadJson.toJson(cacheEntry.payload).toString()));
            contentValues.put(EventTableSchema.textColumn, cacheEntry.uuid);
            contentValues.put(EventTableSchema.intColumn, Long.valueOf(cacheEntry.timestamp));
        } catch (Throwable unused) {
        }
        this.callback.insertRow(database, contentValues);
        return Unit.INSTANCE;
    }
}
