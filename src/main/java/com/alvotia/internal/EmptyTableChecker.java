/*
 * A one-shot database callback. It counts the rows of the event table and stores whether that
 * count is zero in a boolean reference the caller reads afterwards.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;


public final class EmptyTableChecker extends Lambda implements Function1 {

    /**
     * The caller owns this reference. Each invoke overwrites its element, so it holds the result
     * of the most recent database checked.
     */
    public final Ref.BooleanRef flag;

    @Override
    public final Object invoke(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        boolean isEmpty;
        if (DatabaseUtils.queryNumEntries(database, EventTable.tableName) == 0L) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        this.flag.element = isEmpty;
        return Unit.INSTANCE;
    }

    public EmptyTableChecker(Ref.BooleanRef flag) {
        super(1);
        this.flag = flag;
    }
}
