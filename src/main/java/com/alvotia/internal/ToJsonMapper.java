package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;


public final class ToJsonMapper extends Lambda implements Function1 {
  public static final ToJsonMapper INSTANCE = new ToJsonMapper();

  public ToJsonMapper() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    try {
      ResultPair2 pair = (ResultPair2)value;
      String key = SecretStrings.firstSecret;
      JSONObject json = new JSONObject();
      ResultHolder first = pair.first;
      // A null half is left out rather than written as JSON null. FromJsonMapper reads an absent
      // key back as null, so both forms round-trip.
      if (first != null) {
        json.put(SecretStrings.firstSecret, ConfigJson.toJson(first));
      }

      Attributes second = pair.second;
      if (second != null) {
        json.put(SecretStrings.secondSecret, PayloadJson.toJson(second));
      }

      return json;
    } catch (Throwable thrown) {
      // Any throwable, including checked JSON errors, propagates unchanged and unwrapped.
      throw rethrow(thrown);
    }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
