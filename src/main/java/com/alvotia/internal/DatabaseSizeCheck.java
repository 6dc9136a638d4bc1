package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class DatabaseSizeCheck extends Lambda implements Function1 {
    public final Ref.BooleanRef result;
    public final RecordStore2 config;

    public DatabaseSizeCheck(Ref.BooleanRef result, RecordStore2 config) {
        super(1);
        this.result = result;
        this.config = config;
    }

    @Override
    public final Object invoke(Object database) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        long records = DatabaseUtils.queryNumEntries(sqLiteDatabase, config.schema.getFourth());
        boolean limitExceeded = records >= config.maxRows;
        result.element = limitExceeded || new File(sqLiteDatabase.getPath()).length() >= config.maxBytes;
        return Unit.INSTANCE;
    }
}
