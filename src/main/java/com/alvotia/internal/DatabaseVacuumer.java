package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseVacuumer extends Lambda implements Function1 {
   public static final DatabaseVacuumer INSTANCE = new DatabaseVacuumer();

   public DatabaseVacuumer() {
      super(1);
   }

   @Override
   public final Object invoke(Object arg) {
      SQLiteDatabase database = (SQLiteDatabase)arg;
      if(!database.inTransaction()) {
         database.execSQL("VACUUM");
      }

      return Unit.INSTANCE;
   }
}
