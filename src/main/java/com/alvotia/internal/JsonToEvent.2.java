package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;


/**
 * An absent key or a JSON null gives a null field. getString turns a non-string value into its
 * string form.
 */
public final class JsonToEvent extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object v) {
        try {
            JSONObject json = (JSONObject) v;
            String key = StringConstants2.primaryValue;

            String primary;
            if (!json.isNull(key)) {
                primary = json.getString(key);
            } else {
                primary = null;
            }

            String secondaryKey = StringConstants2.secondaryValue;
            String secondary;
            if (!json.isNull(secondaryKey)) {
                secondary = json.getString(secondaryKey);
            } else {
                secondary = null;
            }

            return new StringPair3(primary, secondary);
        } catch (Throwable undeclared) {
            // Any JSONException is rethrown unchanged, without being wrapped or declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final JsonToEvent INSTANCE = new JsonToEvent();

    public JsonToEvent() {
        super(1);
    }
}
