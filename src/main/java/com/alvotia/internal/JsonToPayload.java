package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class JsonToPayload extends Lambda implements Function1 {
  public static final JsonToPayload INSTANCE =
      new JsonToPayload();

  public JsonToPayload() {
    super(1);
  }

  @Override
  public final Object invoke(final Object o) {
    try {
      JSONObject json = (JSONObject) o;
      boolean valid1 = json.isNull(PayloadJson.JSON_KEY_1);
      String value1 = null;
      if (!valid1) {
        value1 = json.getString(PayloadJson.JSON_KEY_1);
      }
      boolean valid2_1 = json.isNull(PayloadJson.JSON_KEY_2);
      String value2 = null;
      if (!valid2_1) {
        value2 = json.getString(PayloadJson.JSON_KEY_2);
      }
      boolean valid3 = json.isNull(PayloadJson.JSON_KEY_3);
      String value3 = null;
      if (!valid3) {
        value3 = json.getString(PayloadJson.JSON_KEY_3);
      }
      boolean valid4 = json.isNull(PayloadJson.JSON_KEY_4);
      String value4 = null;
      if (!valid4) {
        value4 = json.getString(PayloadJson.JSON_KEY_4);
      }
      boolean valid5 = json.isNull(PayloadJson.JSON_KEY_5);
      String value5 = null;
      if (!valid5) {
        value5 = json.getString(PayloadJson.JSON_KEY_5);
      }
      boolean valid6 = json.isNull(PayloadJson.JSON_KEY_6);
      String value6 = null;
      if (!valid6) {
        value6 = json.getString(PayloadJson.JSON_KEY_6);
      }
      boolean valid7 = json.isNull(PayloadJson.JSON_KEY_7);
      String value7 = null;
      if (!valid7) {
        value7 = json.getString(PayloadJson.JSON_KEY_7);
      }
      boolean valid8 = json.isNull(PayloadJson.JSON_KEY_8);
      String value8 = null;
      if (!valid8) {
        value8 = json.getString(PayloadJson.JSON_KEY_8);
      }
      boolean valid9 = json.isNull(PayloadJson.JSON_KEY_9);
      String value9 = null;
      if (!valid9) {
        value9 = json.getString(PayloadJson.JSON_KEY_9);
      }
      boolean valid10 = json.isNull(PayloadJson.JSON_KEY_10);
      String value10 = null;
      if (!valid10) {
        value10 = json.getString(PayloadJson.JSON_KEY_10);
      }
      boolean valid11 = json.isNull(PayloadJson.JSON_KEY_11);
      String value11 = null;
      if (!valid11) {
        value11 = json.getString(PayloadJson.JSON_KEY_11);
      }

      ProfileFields payload = new ProfileFields(
          value1,
          value2,
          value3,
          value4,
          value5,
          value6,
          value7,
          value8,
          value9,
          value10,
          value11
      );
      return payload;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  // Rethrows a checked exception without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
