package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FlagsJsonDeserializer extends Lambda implements Function1 {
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
