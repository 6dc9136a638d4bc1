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

   public static final String keyFlagA = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagB = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagC = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagD = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagE = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagF = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagG = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagH = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagI = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagJ = PayloadCipher.decryptToString(new byte[]{});

   public static final String keyFlagK = PayloadCipher.decryptToString(new byte[]{});

   public static JSONObject toJson(RequestHelper flags) {
      try {
         JSONObject object = new JSONObject();
         Boolean flag = flags.isRooted;
         if(flag != null) {
            object.put(keyFlagA, flag.booleanValue());
         }

         flag = flags.isEmulator;
         if(flag != null) {
            object.put(keyFlagB, flag.booleanValue());
         }

         flag = flags.isDebuggable;
         if(flag != null) {
            object.put(keyFlagC, flag.booleanValue());
         }

         flag = flags.isCharging;
         if(flag != null) {
            object.put(keyFlagD, flag.booleanValue());
         }

         flag = flags.isOnline;
         if(flag != null) {
            object.put(keyFlagE, flag.booleanValue());
         }

         flag = flags.isLocked;
         if(flag != null) {
            object.put(keyFlagF, flag.booleanValue());
         }

         flag = flags.isVisible;
         if(flag != null) {
            object.put(keyFlagG, flag.booleanValue());
         }

         flag = flags.isActive;
         if(flag != null) {
            object.put(keyFlagH, flag.booleanValue());
         }

         flag = flags.isTrusted;
         if(flag != null) {
            object.put(keyFlagI, flag.booleanValue());
         }

         Integer count = flags.count;
         if(count != null) {
            object.put(keyFlagJ, count.intValue());
         }

         flag = flags.isReady;
         if(flag != null) {
            object.put(keyFlagK, flag.booleanValue());
         }

         return object;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // rethrows the original exception without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
