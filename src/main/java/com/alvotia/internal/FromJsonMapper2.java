package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Reverses ToJsonMapper2. A key that is missing or holds JSON null becomes a null field.
 */
public final class FromJsonMapper2 extends Lambda implements Function1 {
    public static final FromJsonMapper2 INSTANCE = new FromJsonMapper2();

    public FromJsonMapper2() {
        super(1);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        try {
            JSONObject json = (JSONObject)arg;
            String labelKey = JsonKeys.LABEL_KEY;
            // getString turns a non-string value, such as a number, into its text form.
            String label = json.isNull(labelKey) ? null : json.getString(labelKey);
            String valueKey = JsonKeys.VALUE_KEY;
            return new StringPair4(label, json.isNull(valueKey) ? null : json.getString(valueKey));
        }
        catch(Throwable throwable0) {
            // Checked exceptions leave unchanged and undeclared.
            throw rethrow(throwable0);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
