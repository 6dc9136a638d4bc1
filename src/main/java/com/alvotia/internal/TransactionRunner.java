package com.alvotia.internal;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.g43;
import unnamed.sh6;
import unnamed.vz1;
import unnamed.xz1;

/**
 * Adapts a one-argument database block into a no-argument call, so it can run between
 * beginTransaction and setTransactionSuccessful.
 */
public final class TransactionRunner extends g43 implements vz1 {

    @NonNull
    public final xz1<SQLiteDatabase, sh6> block;

    @Nullable
    public final SQLiteDatabase database;

    @SuppressWarnings("unchecked")
    public TransactionRunner(
            @NonNull final xz1<? super SQLiteDatabase, sh6> block,
            @Nullable final SQLiteDatabase database
    ) {
        super(0);
        // The cast holds because a block that accepts any supertype of SQLiteDatabase also accepts
        // a SQLiteDatabase.
        this.block = (xz1<SQLiteDatabase, sh6>) block;
        this.database = database;
    }

    @Override
    public Object invoke() {
        this.block.invoke(this.database);
        return sh6.a;
    }
}
