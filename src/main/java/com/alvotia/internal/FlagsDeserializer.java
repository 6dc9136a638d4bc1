package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.OneArgFunction;

public final class FlagsDeserializer extends LambdaBase implements OneArgFunction {
  public static final FlagsDeserializer INSTANCE = new FlagsDeserializer();

  public FlagsDeserializer() {
    super(1);
  }

  @Override
  public final Object invoke(Object json1) {
    try {
      JSONObject json = (JSONObject) json1;
      String primaryKey = StaticKeys.PRIMARY;
      Boolean primary = !json.isNull(primaryKey) ? Boolean.valueOf(json.getBoolean(primaryKey)) : null;

      String secondaryKey = StaticKeys.SECONDARY;
      Boolean secondary = !json.isNull(secondaryKey) ? Boolean.valueOf(json.getBoolean(secondaryKey)) : null;

      return new BooleanPair2(primary, secondary);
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
