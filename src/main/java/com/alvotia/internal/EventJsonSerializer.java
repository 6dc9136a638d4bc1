package com.alvotia.internal;

import org.json.JSONObject;

public final class EventJsonSerializer {
   public static final String keyId = PayloadCipher.decryptToString(new byte[]{});
   public static final String keyTime = PayloadCipher.decryptToString(new byte[]{});
   public static final String keyTimezone = PayloadCipher.decryptToString(new byte[]{});
   public static final String keyLocale = PayloadCipher.decryptToString(new byte[]{});
   public static final String keySdkVersion = PayloadCipher.decryptToString(new byte[]{});
   public static final String keyAppId = PayloadCipher.decryptToString(new byte[]{});
   public static final String keyPlatform = PayloadCipher.decryptToString(new byte[]{});
   public static final String keyModel = PayloadCipher.decryptToString(new byte[]{});
   public static final String keyDeviceId = PayloadCipher.decryptToString(new byte[]{});
   public static final String keyRetryCount = PayloadCipher.decryptToString(new byte[]{});

   public static JSONObject toJson(BatteryState state) {
      try {
         JSONObject object = new JSONObject();
         object.put(keyId, state.present);
         object.put(keyTime, state.charging);
         object.put(keyTimezone, state.plugged);
         object.put(keyLocale, state.health);
         object.put(keySdkVersion, state.level);
         object.put(keyAppId, state.scale);
         object.put(keyPlatform, state.temperature);
         object.put(keyModel, state.voltage);
         String technology = state.technology;
         if(technology != null) {
            object.put(keyDeviceId, technology);
         }

         Integer cycleCount = state.cycleCount;
         if(cycleCount != null) {
            object.put(keyRetryCount, cycleCount.intValue());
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
