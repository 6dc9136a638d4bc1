package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class IntLongPairJsonParser extends Lambda implements Function1 {
   public static final IntLongPairJsonParser INSTANCE = new IntLongPairJsonParser();

   public IntLongPairJsonParser() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      try {
         JSONObject json = (JSONObject) o;
         String intKey = EncryptedStrings.firstSecret;
         int intValue;
         if (!json.isNull(intKey)) {
            intValue = json.getInt(intKey);
         } else {
            throw new IllegalArgumentException(
               "Non-nullable field missing in JSON."
            );
         }

         String longKey = EncryptedStrings.secondSecret;
         long longValue;
         if (!json.isNull(longKey)) {
            longValue = json.getLong(longKey);
         } else {
            throw new IllegalArgumentException(
               "Non-nullable field missing in JSON."
            );
         }

         return new IntLongPair(intValue, longValue);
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
