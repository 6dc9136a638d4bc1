/*
 * RecordStore2 bound to EventTable and backed by a CacheDatabaseHelper. The factory builds the
 * helper from the SDK application context, the given clock, EventTable's table name and schema
 * list, and an ErrorForwarder wrapping the EventManager.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import java.util.List;

public final class EventDatabase extends RecordStore2 {
    public final CacheDatabaseHelper store;

    public static final class EventDatabaseFactory {

        public static EventDatabase create(EventManager eventManager, TimeUtils clock) {
            Context context = SdkContextHolder.appContext;
            // Fails fast when SdkContextHolder has not been filled yet, so create must run after
            // SDK initialization.
            if (context == null) {
                throw new NullPointerException("Using SDK context before initialization");
            }
            String tableName = EventTable.tableName;
            List tables = CollectionsKt.listOf(EventTable.instance);
            ErrorForwarder errorForwarder = new ErrorForwarder(eventManager);
            CacheDatabaseHelper store = new CacheDatabaseHelper(context, clock, tableName, tables, errorForwarder);
            return new EventDatabase(store);
        }
    }

    public EventDatabase(CacheDatabaseHelper store) {
        super(store, EventTable.instance);
        this.store = store;
    }
}
