package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class FlagsJsonDeserializer extends LambdaBase implements UnaryFunction {
   public static final FlagsJsonDeserializer INSTANCE = new FlagsJsonDeserializer();

   public FlagsJsonDeserializer() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      try {
         JSONObject json = (JSONObject) o;
         String primaryKey = CipherConstants.KEY_PRIMARY;
         String secondaryKey = CipherConstants.KEY_SECONDARY;
         Boolean primary;
         if (!json.isNull(primaryKey)) {
            primary = json.getBoolean(primaryKey);
         } else {
            primary = null;
         }

         Boolean secondary;
         if (!json.isNull(secondaryKey)) {
            secondary = json.getBoolean(secondaryKey);
         } else {
            secondary = null;
         }

         return new BooleanPair3(primary, secondary);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions such as JSONException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
