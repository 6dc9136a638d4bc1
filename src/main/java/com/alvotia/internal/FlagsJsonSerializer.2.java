package com.alvotia.internal;

import org.json.JSONObject;

public final class FlagsJsonSerializer {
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
