package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.database.sqlite.SQLiteDatabase;

public final class ClearTableAction extends Lambda implements Function1 {
    public final RecordStore2 tableSource;

    public ClearTableAction(final RecordStore2 tableSource) {
        super(1);
        this.tableSource = tableSource;
    }

    @Override
    public final Object invoke(final Object o) {
        ((SQLiteDatabase) o).delete(this.tableSource.schema.getFourth(), null, null);
        return Unit.INSTANCE;
    }
}
