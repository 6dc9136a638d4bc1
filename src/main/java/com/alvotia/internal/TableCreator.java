package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class TableCreator extends Lambda implements Function1 {
  public final RecordStore2 helper;
  public final List<String> statements;

  public TableCreator(final RecordStore2 helper, final List<String> statements) {
    super(1);
    this.helper = helper;
    this.statements = statements;
  }

  @Override
  public final Object invoke(final Object database) {
    SQLiteDatabase db = (SQLiteDatabase) database;
    RecordStore2 helper = this.helper;
    List<String> statements = this.statements;
    boolean empty = statements.isEmpty();
    if (!empty) {
      String cleanup = helper.deleteKeys(statements);
      db.execSQL(cleanup);
    }
    return Unit.INSTANCE;
  }
}
