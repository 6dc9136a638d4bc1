/*
 * A zero-argument function that runs a database block against a database fixed at construction.
 * executeSync calls it between beginTransaction and setTransactionSuccessful, so every write in
 * the block commits or rolls back together.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TransactionRunner extends Lambda implements Function0 {

    @NonNull
    public final Function1<SQLiteDatabase, Unit> block;

    @Nullable
    public final SQLiteDatabase database;

    @SuppressWarnings("unchecked")
    public TransactionRunner(
            @NonNull final Function1<? super SQLiteDatabase, Unit> block,
            @Nullable final SQLiteDatabase database
    ) {
        super(0);
        // The cast only narrows the declared parameter type. The block still receives a
        // SQLiteDatabase, which a function of any supertype accepts.
        this.block = (Function1<SQLiteDatabase, Unit>) block;
        this.database = database;
    }

    @Override
    public Object invoke() {
        this.block.invoke(this.database);
        return Unit.INSTANCE;
    }
}
