/*
 * Parses a JSON object into a LocationPair of required DeviceMetrics and optional Attributes,
 * taking both field names from CipherConstants2.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class PayloadParser extends Lambda implements Function1 {
   public static final PayloadParser INSTANCE = new PayloadParser();

   public PayloadParser() {
      super(1);
   }

   @Override
   public final Object invoke(Object input) {
      try {
         JSONObject json = (JSONObject) input;
         String metricsKey = CipherConstants2.primaryValue;
         // isNull is also true when the key is absent, so both a missing metrics field and a JSON
         // null one throw.
         if (json.isNull(metricsKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
         }
         DeviceMetrics metrics = DeviceMetricsParser.parse(json.getJSONObject(metricsKey));
         String attributesKey = CipherConstants2.secondaryValue;
         Attributes attributes;
         // A missing or null attributes field gives null attributes rather than an error.
         if (!json.isNull(attributesKey)) {
            attributes = AbstractContainer.buildAttributes(json.getJSONObject(attributesKey));
         } else {
            attributes = null;
         }
         return new LocationPair(metrics, attributes);
      } catch (Throwable error) {
         // Any error, including a JSONException when a field is not an object, propagates
         // unchanged rather than wrapped.
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions such as JSONException without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
