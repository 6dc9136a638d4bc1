package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ToJsonMapper extends Lambda implements Function1 {
   public static final ToJsonMapper INSTANCE = new ToJsonMapper();

   public ToJsonMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object input) {
      try {
         IntLongPair pair = (IntLongPair) input;
         JSONObject json = new JSONObject();
         json.put(EncryptedStrings.firstSecret, pair.first);
         json.put(EncryptedStrings.secondSecret, pair.second);
         return json;
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions such as JSONException without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
