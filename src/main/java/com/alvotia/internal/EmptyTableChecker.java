package com.alvotia.internal;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import unnamed.BooleanHolder;
import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Database callback whose only output is the shared holder, set true when the event table has zero
 * rows. The return value is always Unit.
 */
public final class EmptyTableChecker extends LambdaBase implements UnaryFunction {

    public final BooleanHolder flag;

    @Override
    public final Object invoke(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        boolean isEmpty;
        if (DatabaseUtils.queryNumEntries(database, EventTable.tableName) == 0L) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        this.flag.value = isEmpty;
        return UnitObject.INSTANCE;
    }

    public EmptyTableChecker(BooleanHolder flag) {
        super(1);
        this.flag = flag;
    }
}
