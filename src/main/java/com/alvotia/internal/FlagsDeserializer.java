/*
 * Turns a JSONObject into a BooleanPair2. Each of the two flags becomes null when its key is
 * absent or holds JSON null, and FlagsSerializer writes the same keys back.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FlagsDeserializer extends Lambda implements Function1 {
  public static final FlagsDeserializer INSTANCE = new FlagsDeserializer();

  public FlagsDeserializer() {
    super(1);
  }

  @Override
  public final Object invoke(Object json1) {
    try {
      JSONObject json = (JSONObject) json1;
      String primaryKey = StaticKeys.PRIMARY;
      // getBoolean throws JSONException when the value is neither a boolean nor the string "true"
      // or "false", and the catch passes that exception on unchanged.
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
    // The cast is erased, so the original exception object is thrown as is. The method never
    // returns, and the caller's throw exists only to satisfy the compiler.
    throw (T) thrown;
  }
}
