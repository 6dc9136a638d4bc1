/*
 * Manages one SQLite cache database, fixed at version 1, whose schema comes from a list of SQL
 * statement entries. Callers pass a block to executeSync, which runs it inside a transaction, or
 * to execute, which runs it without one. Both skip the main thread, retry opening the database,
 * and track active callers in openCount. onCreate and onUpgrade run the entries' statements in a
 * transaction while SQLiteOpenHelper is opening the database inside getWritableDatabase. A failure
 * on these paths closes the helper, deletes the database file, zeroes openCount and passes the
 * error to errorHandler, so the next open rebuilds the database through onCreate.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class CacheDatabaseHelper extends SQLiteOpenHelper {

    @NonNull
    public final Context context;

    @NonNull
    public final TimeUtils migrations;

    @NonNull
    public final String databaseName;

    /**
     * onCreate runs each entry's getFirst SQL in list order; onUpgrade runs every entry's getThird
     * SQL and then every getFirst SQL again.
     */
    @NonNull
    public final List<Identifiers> statements;

    /**
     * Receives the failure that led to the database file being deleted. If closing, deleting or
     * the first report throws, it is called a second time with that new exception instead.
     */
    @NonNull
    public final ErrorCallback errorHandler;

    /**
     * Counts callers currently inside executeSync or execute. It is reset to 0 whenever the
     * database is dropped.
     */
    @NonNull
    public final AtomicInteger openCount;

    public CacheDatabaseHelper(
            @NonNull final Context context,
            @NonNull final TimeUtils migrations,
            @NonNull final String databaseName,
            @NonNull final List<Identifiers> statements,
            @NonNull final ErrorCallback errorHandler
    ) {
        // Null cursor factory means the default cursor. The version is fixed at 1, so onUpgrade
        // only runs against a file that stores a lower version.
        super(context, databaseName, null, 1);
        this.context = context;
        this.migrations = migrations;
        this.databaseName = databaseName;
        this.statements = statements;
        this.errorHandler = errorHandler;
        this.openCount = new AtomicInteger(0);
    }

    public final void executeSync(@NonNull final Function1<? super SQLiteDatabase, Unit> block) {
        // On the main thread the block is silently never run, and the caller gets no error or
        // callback.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            return;
        }
        try {
            // The counter is raised before opening, so a caller still waiting in the retry loop is
            // already counted.
            this.openCount.incrementAndGet();
            SQLiteDatabase database;
            // up to six attempts to open the database, 100 ms apart
            for (int attempt = 0; ; attempt++) {
                database = null;
                try {
                    if (attempt >= 6) {
                        break;
                    } else {
                        // getWritableDatabase can call onCreate or onUpgrade. When they rethrow,
                        // that counts as a failed attempt here and is retried.
                        database = getWritableDatabase();
                    }
                    break;
                } catch (Throwable error) {
                    // If attempts 0 to 4 all fail, they sleep 100 ms each, 500 ms in total. The
                    // failure on attempt 5 is rethrown to the outer catch, which drops the
                    // database.
                    if (attempt == 5) {
                        throw error;
                    }
                    this.migrations.getClass();
                    SystemClock.sleep(100L);
                }
            }
            SQLiteDatabase db = database;
            // Wraps the block so it can be called between beginTransaction and
            // setTransactionSuccessful.
            final TransactionRunner runner = new TransactionRunner(block, db);
            if (!Looper.getMainLooper().equals(Looper.myLooper())) {
                try {
                    db.beginTransaction();
                    runner.invoke();
                    // Marked successful only after the block returns. The endTransaction after the
                    // catch then commits all of the block's writes together.
                    db.setTransactionSuccessful();
                } catch (Throwable error) {
                    // a failed transaction drops the whole database and reports the error
                    db.endTransaction();
                    try {
                        // Zeroed rather than decremented, because close() shuts the shared
                        // connection for every caller, not just this one.
                        this.openCount.set(0);
                        try {
                            // The connection is closed before deleteDatabase removes the file it
                            // was using.
                            close();
                            this.context.deleteDatabase(this.databaseName);
                            this.errorHandler.onError(error);
                        } catch (Throwable exception) {
                            this.errorHandler.onError(exception);
                        }
                    } catch (Throwable exception) {
                        throw exception;
                    }
                    // Returning here skips the decrement below; the counter is already 0.
                    return;
                }
                db.endTransaction();
            }
            this.openCount.decrementAndGet();
        } catch (Throwable exception) {
            this.openCount.set(0);
            try {
                close();
                this.context.deleteDatabase(this.databaseName);
                this.errorHandler.onError(exception);
            } catch (Throwable error) {
                this.errorHandler.onError(error);
            }
        }
    }

    /**
     * Same main-thread rule and open retries as executeSync, but the block runs without a
     * transaction, so its statements are not rolled back together.
     */
    public final void execute(@NonNull final Function1<? super SQLiteDatabase, Unit> block) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            return;
        }
        try {
            this.openCount.incrementAndGet();
            SQLiteDatabase db = null;
            // up to six attempts to open the database, 100 ms apart
            for (int i = 0; ; i++) {
                try {
                    if (i >= 6) {
                        break;
                    } else {
                        db = getWritableDatabase();
                    }
                    break;
                } catch (Throwable error) {
                    if (i == 5) {
                        throw error;
                    }
                    this.migrations.getClass();
                    SystemClock.sleep(100L);
                }
            }
            // Any exception from the block reaches the catch below and deletes the whole database,
            // just as a failed open does.
            block.invoke(db);
            this.openCount.decrementAndGet();
        } catch (Throwable exception) {
            this.openCount.set(0);
            try {
                close();
                this.context.deleteDatabase(this.databaseName);
                this.errorHandler.onError(exception);
            } catch (Throwable error) {
                this.errorHandler.onError(error);
            }
        }
    }

    @Override
    public void onCreate(@Nullable final SQLiteDatabase db) {
        if (db == null) {
            return;
        }

        // Runs every entry's getFirst SQL against the new database, in list order.
        final class CreateTables extends Lambda implements Function0 {
            public CreateTables() {
                super(0);
            }

            @Override
            public Object invoke() {
                CacheDatabaseHelper helper = CacheDatabaseHelper.this;
                SQLiteDatabase database = db;

                for (Iterator<Identifiers> iterator = helper.statements.iterator(); iterator.hasNext(); ) {
                    database.execSQL(iterator.next().getFirst());
                }

                return Unit.INSTANCE;
            }
        }

        final CreateTables action = new CreateTables();

        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            try {
                db.beginTransaction();
                action.invoke();
                db.setTransactionSuccessful();
            } catch (Throwable error) {
                // Drops the database and reports the error, then rethrows. The catch below ends
                // the transaction without success, which rolls it back, before the error leaves
                // getWritableDatabase.
                try {
                    this.openCount.set(0);
                    try {
                        close();
                        this.context.deleteDatabase(this.databaseName);
                        this.errorHandler.onError(error);
                    } catch (Throwable exception) {
                        this.errorHandler.onError(exception);
                    }
                    throw error;
                } catch (Throwable exception) {
                    db.endTransaction();
                    throw exception;
                }
            }
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(@Nullable final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (db == null) {
            return;
        }

        final class RecreateTables extends Lambda implements Function0 {
            public RecreateTables() {
                super(0);
            }

            @Override
            public Object invoke() {
                CacheDatabaseHelper helper = CacheDatabaseHelper.this;
                SQLiteDatabase database = db;

                // All getThird statements run before any getFirst statement. For entries A and B
                // the order is A third, B third, A first, B first.
                for (Iterator<Identifiers> iterator = helper.statements.iterator(); iterator.hasNext(); ) {
                    database.execSQL(iterator.next().getThird());
                }

                CacheDatabaseHelper helper2 = CacheDatabaseHelper.this;
                SQLiteDatabase database2 = db;

                for (Iterator<Identifiers> iterator = helper2.statements.iterator(); iterator.hasNext(); ) {
                    database2.execSQL(iterator.next().getFirst());
                }

                return Unit.INSTANCE;
            }
        }

        final RecreateTables action = new RecreateTables();

        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            try {
                db.beginTransaction();
                action.invoke();
                db.setTransactionSuccessful();
            } catch (Throwable error) {
                try {
                    this.openCount.set(0);
                    try {
                        close();
                        this.context.deleteDatabase(this.databaseName);
                        this.errorHandler.onError(error);
                    } catch (Throwable exception) {
                        this.errorHandler.onError(exception);
                    }
                    throw error;
                } catch (Throwable exception) {
                    db.endTransaction();
                    throw exception;
                }
            }
            db.endTransaction();
        }
    }
}
