package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.OneArgFunction;

public final class FlagsSerializer extends LambdaBase implements OneArgFunction {
  public static final FlagsSerializer INSTANCE = new FlagsSerializer();

  public FlagsSerializer() {
    super(1);
  }

  @Override
  public final Object invoke(Object serializable) {
    try {
      BooleanPair2 pair = (BooleanPair2) serializable;
      JSONObject json = new JSONObject();
      Boolean primary = pair.first;
      if (primary != null) {
        json.put(StaticKeys.PRIMARY, primary.booleanValue());
      }

      Boolean secondary = pair.second;
      if (secondary != null) {
        json.put(StaticKeys.SECONDARY, secondary.booleanValue());
      }

      return json;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
