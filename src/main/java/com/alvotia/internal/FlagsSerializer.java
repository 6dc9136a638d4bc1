/*
 * Writes a BooleanPair2 into a JSONObject, adding a key only for a non-null flag, so a pair of two
 * nulls becomes an empty object. FlagsDeserializer reads such an object back into the same pair.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FlagsSerializer extends Lambda implements Function1 {
  public static final FlagsSerializer INSTANCE = new FlagsSerializer();

  public FlagsSerializer() {
    super(1);
  }

  @Override
  public final Object invoke(Object serializable) {
    try {
      // An argument that is not a BooleanPair2 throws ClassCastException, which leaves through the
      // catch unchanged.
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
    // The erased cast rethrows the original exception without wrapping it, and the method never
    // returns.
    throw (T) thrown;
  }
}
