package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class InsertRecordsAction extends Lambda implements Function1 {
    public final List<QueuedRecord> records;
    public final EventDatabase rowWriter;

    public InsertRecordsAction(final List records, final EventDatabase rowWriter) {
        super(1);
        this.records = records;
        this.rowWriter = rowWriter;
    }

    @Override
    public final Object invoke(final Object sdb) {
        for (final QueuedRecord event: this.records) {
            final ContentValues values = new ContentValues();
            // A failure leaves the remaining columns unset; the row is still written
            try {
                values.put(EventTable.valueColumn, PayloadCipher.encryptPacked(event.event.toJson().toString()));
                values.put(EventTable.nameColumn, event.payload);
                values.put(EventTable.timestampColumn, Long.valueOf(event.timestamp));
            } catch (Throwable ignored) {}
            this.rowWriter.insertRow((SQLiteDatabase)sdb, values);
        }
        return Unit.INSTANCE;
    }
}
