package com.alvotia.internal;

import android.database.sqlite.SQLiteDatabase;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class ClearTableAction extends LambdaBase implements UnaryFunction {
    public final RecordStore2 tableSource;

    public ClearTableAction(final RecordStore2 tableSource) {
        super(1);
        this.tableSource = tableSource;
    }

    @Override
    public final Object invoke(final Object o) {
        ((SQLiteDatabase) o).delete(this.tableSource.schema.getTableName(), null, null);
        return UnitObject.INSTANCE;
    }
}
