package com.alvotia.internal;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class DatabaseTrimmer extends LambdaBase implements UnaryFunction {

    public final RecordStore2 pruner;

    public DatabaseTrimmer(RecordStore2 pruner) {
        super(1);
        this.pruner = pruner;
    }

    @Override
    public final Object invoke(Object db) {
        this.invoke0((SQLiteDatabase) db);
        return UnitObject.INSTANCE;
    }

    // Removes half of the table's rows.
    void invoke0(SQLiteDatabase db) {
        long count = DatabaseUtils.queryNumEntries(db, pruner.schema.getTableName()) / 2;
        String cleanup = pruner.deleteOldest(count);
        db.execSQL(cleanup);
    }
}
