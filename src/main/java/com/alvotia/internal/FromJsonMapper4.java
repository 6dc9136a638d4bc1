/*
 * A stateless singleton decoder that builds a TaggedRecord from a JSONObject. It reads four keys
 * independently: three as strings and the fourth as an integer count.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Decodes the JSON written by ToJsonMapper4. An absent or JSON-null key becomes null. A count that
 * cannot be read as an int throws JSONException, which is rethrown unchanged.
 */
public final class FromJsonMapper4 extends Lambda implements Function1 {
    public static final FromJsonMapper4 INSTANCE;

    public FromJsonMapper4() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject json = (JSONObject) o;
            String key = StringKeys.firstKey;
            Integer count = null;
            String name;
            if (!json.isNull(key)) {
                name = json.getString(key);
            } else {
                name = null;
            }

            key = StringKeys.secondKey;
            String label;
            if (!json.isNull(key)) {
                label = json.getString(key);
            } else {
                label = null;
            }

            String thirdKey = StringKeys.thirdKey;
            String keyValue;
            if (!json.isNull(thirdKey)) {
                keyValue = json.getString(thirdKey);
            } else {
                keyValue = null;
            }

            String fourthKey = StringKeys.fourthKey;
            if (!json.isNull(fourthKey)) {
                // getInt takes a JSON number or numeric text. A fractional value such as 3.9 is
                // truncated to 3.
                count = Integer.valueOf(json.getInt(fourthKey));
            }

            // The count is the first argument. The strings read from the first, second and third
            // keys match the name, alias and tag fields that ToJsonMapper4 writes under those
            // keys.
            return new TaggedRecord(count, name, label, keyValue);
        } catch (Throwable throwable) {
            // rethrow lets a checked exception leave invoke, which declares none, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat any Throwable as unchecked. The
     * RuntimeException return type is never produced; it only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Created eagerly, so INSTANCE is non-null as soon as the class loads.
        FromJsonMapper4 instance = new FromJsonMapper4();
        INSTANCE = instance;
    }
}
