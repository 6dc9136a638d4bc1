package com.alvotia.internal;

import android.database.sqlite.SQLiteDatabase;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class DatabaseVacuumer extends LambdaBase implements UnaryFunction {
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

      return UnitObject.INSTANCE;
   }
}
