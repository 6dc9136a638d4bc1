package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FlagsJsonSerializer extends Lambda implements Function1 {
   public static final FlagsJsonSerializer INSTANCE = new FlagsJsonSerializer();

   public FlagsJsonSerializer() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      try {
         BooleanPair3 v = (BooleanPair3) o;
         String primaryKey = CipherConstants.KEY_PRIMARY;
         String secondaryKey = CipherConstants.KEY_SECONDARY;
         JSONObject json = new JSONObject();
         Boolean first = v.first;
         if (first != null) {
            json.put(primaryKey, first.booleanValue());
         }

         Boolean second = v.second;
         if (second != null) {
            json.put(secondaryKey, second.booleanValue());
         }

         return json;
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
