package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import android.os.Build;

import java.util.List;

public final class DeviceInfo {
   public static final DeviceInfo INSTANCE;
   public static final String board;
   public static final String bootloader;
   public static final String brand;
   public static final String device;
   public static final String fingerprint;
   public static final String hardware;
   public static final String host;
   public static final String id;
   public static final String manufacturer;
   public static final String model;
   public static final int sdkInt;
   public static final String osName;
   public static final String product;
   public static final String radioVersion;
   public static final String tags;
   public static final long buildTime;
   public static final String user;
   public static final String display;

   public final String getSerial() {
      return isSdkInRange(this, 0, Build.VERSION_CODES.N_MR1, 1) ? Build.SERIAL : null;
   }

   public final Integer getMediaPerformanceClass() {
      return isSdkInRange(this, Build.VERSION_CODES.S, 0, 2) ? Integer.valueOf(Build.VERSION.MEDIA_PERFORMANCE_CLASS) : null;
   }

   public final String getSocModel() {
      return isSdkInRange(this, Build.VERSION_CODES.S, 0, 2) ? Build.SOC_MODEL : null;
   }

   public final String getSocManufacturer() {
      return isSdkInRange(this, Build.VERSION_CODES.S, 0, 2) ? Build.SOC_MANUFACTURER : null;
   }

   public final List<String> getSupported32BitAbis() {
      return isSdkInRange(this, Build.VERSION_CODES.LOLLIPOP, 0, 2) ? ArraysKt.asList(Build.SUPPORTED_32_BIT_ABIS) : null;
   }

   public final List<String> getSupported64BitAbis() {
      return isSdkInRange(this, Build.VERSION_CODES.LOLLIPOP, 0, 2) ? ArraysKt.asList(Build.SUPPORTED_64_BIT_ABIS) : null;
   }

   public final List<String> getSupportedAbis() {
      return isSdkInRange(this, Build.VERSION_CODES.LOLLIPOP, 0, 2)
            ? ArraysKt.asList(Build.SUPPORTED_ABIS)
            : CollectionsKt.listOf(new String[]{Build.CPU_ABI, Build.CPU_ABI2});
   }

   // Bit 1 of the mask drops the lower bound, bit 2 drops the upper bound
   public static boolean isSdkInRange(DeviceInfo info, int min, int max, int mask) {
      int lower = (mask & 1) != 0 ? Integer.MIN_VALUE : min;
      int upper = (mask & 2) != 0 ? Integer.MAX_VALUE : max;
      int current = sdkInt;
      return lower <= current && current <= upper;
   }

   static {
      INSTANCE = new DeviceInfo();
      board = Build.BOARD;
      bootloader = Build.BOOTLOADER;
      brand = Build.BRAND;
      device = Build.DEVICE;
      fingerprint = Build.FINGERPRINT;
      hardware = Build.HARDWARE;
      host = Build.HOST;
      id = Build.ID;
      manufacturer = Build.MANUFACTURER;
      model = Build.MODEL;
      sdkInt = Build.VERSION.SDK_INT;
      osName = "android";
      product = Build.PRODUCT;
      radioVersion = Build.getRadioVersion();
      tags = Build.TAGS;
      buildTime = Build.TIME;
      user = Build.USER;
      display = Build.DISPLAY;
   }
}
