package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;


public final class FromJsonMapper extends Lambda implements Function1 {
  public static final FromJsonMapper INSTANCE = new FromJsonMapper();

  public FromJsonMapper() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    try {
      JSONObject json = (JSONObject)value;
      String firstKey = SecretStrings.firstSecret;
      // isNull is true both for an absent key and for an explicit JSON null, so either one gives a
      // null half.
      boolean firstMissing = json.isNull(firstKey);
      Attributes second = null;
      ResultHolder first;
      if (!firstMissing) {
        String configKey = ConfigJson.KEY_NAME;
        // getJSONObject throws when the value exists but is not an object. That error is rethrown
        // as is, not mapped to null.
        first = ConfigJson.fromJson(json.getJSONObject(firstKey));
      } else {
        first = null;
      }

      String secondKey = SecretStrings.secondSecret;
      if (!json.isNull(secondKey)) {
        String payloadKey = PayloadJson.KEY_FIRST_DOUBLE;
        second = PayloadJson.fromJson(json.getJSONObject(secondKey));
      }

      return new ResultPair2(first, second);
    } catch (Throwable thrown) {
      // Checked exceptions escape undeclared and unwrapped, so callers see the original type.
      throw rethrow(thrown);
    }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
