package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTrimmer extends Lambda implements Function1 {

    public final RecordStore2 pruner;

    public DatabaseTrimmer(RecordStore2 pruner) {
        super(1);
        this.pruner = pruner;
    }

    @Override
    public final Object invoke(Object db) {
        this.invoke0((SQLiteDatabase) db);
        return Unit.INSTANCE;
    }

    // Removes half of the table's rows.
    void invoke0(SQLiteDatabase db) {
        long count = DatabaseUtils.queryNumEntries(db, pruner.schema.getFourth()) / 2;
        String cleanup = pruner.deleteOldest(count);
        db.execSQL(cleanup);
    }
}
