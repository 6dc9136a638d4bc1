/*
 * Builds a JSONObject from a ProfileRecord. Each of its 23 fields is written under its own key
 * only when the field is non-null, so a missing value is omitted rather than written as JSON null.
 * The keys are resolved once, when the class loads. As a Function1, invoke does not use toJson: it
 * casts its argument to StringListConfig and hands it to RequestJsonSerializer.toJson.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class RecordSerializer extends Lambda implements Function1 {
  /**
   * Each key pairs with one ProfileRecord field in toJson, in numbering order from model to
   * hardware. Changing a key renames that field in every object produced.
   */
  public static final String JSON_KEY_01;
  public static final String JSON_KEY_02;
  public static final String JSON_KEY_03;
  public static final String JSON_KEY_04;
  public static final String JSON_KEY_05;
  public static final String JSON_KEY_06;
  public static final String JSON_KEY_07;
  public static final String JSON_KEY_08;
  public static final String JSON_KEY_09;
  public static final String JSON_KEY_10;
  public static final String JSON_KEY_11;
  public static final String JSON_KEY_12;
  public static final String JSON_KEY_13;
  public static final String JSON_KEY_14;
  public static final String JSON_KEY_15;
  public static final String JSON_KEY_16;
  public static final String JSON_KEY_17;
  public static final String JSON_KEY_18;
  public static final String JSON_KEY_19;
  public static final String JSON_KEY_20;
  public static final String JSON_KEY_21;
  public static final String JSON_KEY_22;
  public static final String JSON_KEY_23;

  static {
    // Runs once during class initialization. If any decryptToString call throws, the class fails
    // to initialize, and every later use of it fails too.
    JSON_KEY_01 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_02 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_03 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_04 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_05 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_06 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_07 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_08 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_09 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_10 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_11 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_12 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_13 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_14 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_15 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_16 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_17 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_18 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_19 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_20 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_21 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_22 = PayloadCipher.decryptToString(new byte[] {});
    JSON_KEY_23 = PayloadCipher.decryptToString(new byte[] {});
  }

  /**
   * One String variable is reused for every text field. A ProfileRecord with all fields null gives
   * an empty object.
   */
  public static JSONObject toJson(ProfileRecord rec) {
    try {
      JSONObject json = new JSONObject();
      String temp2 = rec.model;
      if (temp2 != null) {
        json.put(JSON_KEY_01, temp2);
      }

      temp2 = rec.brand;
      if (temp2 != null) {
        json.put(JSON_KEY_02, temp2);
      }

      // sdkVersion is the only Integer field and is unboxed to int, so it appears as a JSON number
      // while every other field is written as a string.
      Integer temp3 = rec.sdkVersion;
      if (temp3 != null) {
        json.put(JSON_KEY_03, (int) temp3);
      }

      temp2 = rec.osVersion;
      if (temp2 != null) {
        json.put(JSON_KEY_04, temp2);
      }

      temp2 = rec.locale;
      if (temp2 != null) {
        json.put(JSON_KEY_05, temp2);
      }

      temp2 = rec.timezone;
      if (temp2 != null) {
        json.put(JSON_KEY_06, temp2);
      }

      temp2 = rec.carrier;
      if (temp2 != null) {
        json.put(JSON_KEY_07, temp2);
      }

      temp2 = rec.appVersion;
      if (temp2 != null) {
        json.put(JSON_KEY_08, temp2);
      }

      temp2 = rec.packageName;
      if (temp2 != null) {
        json.put(JSON_KEY_09, temp2);
      }

      temp2 = rec.screenSize;
      if (temp2 != null) {
        json.put(JSON_KEY_10, temp2);
      }

      temp2 = rec.networkType;
      if (temp2 != null) {
        json.put(JSON_KEY_11, temp2);
      }

      temp2 = rec.ipAddress;
      if (temp2 != null) {
        json.put(JSON_KEY_12, temp2);
      }

      temp2 = rec.language;
      if (temp2 != null) {
        json.put(JSON_KEY_13, temp2);
      }

      temp2 = rec.manufacturer;
      if (temp2 != null) {
        json.put(JSON_KEY_14, temp2);
      }

      temp2 = rec.platform;
      if (temp2 != null) {
        json.put(JSON_KEY_15, temp2);
      }

      temp2 = rec.deviceToken;
      if (temp2 != null) {
        json.put(JSON_KEY_16, temp2);
      }

      temp2 = rec.countryCode;
      if (temp2 != null) {
        json.put(JSON_KEY_17, temp2);
      }

      temp2 = rec.buildId;
      if (temp2 != null) {
        json.put(JSON_KEY_18, temp2);
      }

      temp2 = rec.kernelVersion;
      if (temp2 != null) {
        json.put(JSON_KEY_19, temp2);
      }

      temp2 = rec.batteryLevel;
      if (temp2 != null) {
        json.put(JSON_KEY_20, temp2);
      }

      temp2 = rec.userAgent;
      if (temp2 != null) {
        json.put(JSON_KEY_21, temp2);
      }

      temp2 = rec.orientation;
      if (temp2 != null) {
        json.put(JSON_KEY_22, temp2);
      }

      temp2 = rec.hardware;
      if (temp2 != null) {
        json.put(JSON_KEY_23, temp2);
      }

      return json;
    } catch (Throwable t) {
      // Any Throwable, including the checked JSONException that put declares, is rethrown
      // unchanged rather than wrapped.
      throw rethrowUnchecked(t);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The erased cast lets a checked exception propagate undeclared, and the method never returns.
    throw (T) thrown;
  }

    /**
     * One shared instance is enough, because the class holds no per-instance state.
     */
    public static final RecordSerializer INSTANCE = new RecordSerializer();

    public RecordSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a StringListConfig throws ClassCastException here.
        StringListConfig config = (StringListConfig) o;
        return RequestJsonSerializer.toJson(config);
    }
}
