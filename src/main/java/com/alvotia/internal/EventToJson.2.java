package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;


/**
 * Null fields are left out rather than written as JSON null; JsonToEvent reads absent keys back as
 * null, so the round trip keeps them null.
 */
public final class EventToJson extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object v) {
        try {
            StringPair3 pair = (StringPair3) v;
            String key = StringConstants2.primaryValue;
            JSONObject obj = new JSONObject();

            String first = pair.first;
            if (first != null) {
                obj.put(StringConstants2.primaryValue, first);
            }

            String second = pair.second;
            if (second != null) {
                obj.put(StringConstants2.secondaryValue, second);
            }

            return obj;
        } catch (Throwable undeclared) {
            // JSONObject.put declares a checked JSONException; it is rethrown here unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final EventToJson INSTANCE = new EventToJson();

    public EventToJson() {
        super(1);
    }
}
