package com.alvotia.internal;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import unnamed.g43;
import unnamed.sh6;
import unnamed.xz1;
import unnamed.yw4;

public final class DatabaseSizeCheck extends g43 implements xz1 {
    public final yw4 result;
    public final RecordStore2 config;

    public DatabaseSizeCheck(yw4 result, RecordStore2 config) {
        super(1);
        this.result = result;
        this.config = config;
    }

    @Override
    public final Object invoke(Object database) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        long records = DatabaseUtils.queryNumEntries(sqLiteDatabase, config.schema.getTableName());
        boolean limitExceeded = records >= config.maxRows;
        result.a = limitExceeded || new File(sqLiteDatabase.getPath()).length() >= config.maxBytes;
        return sh6.a;
    }
}
