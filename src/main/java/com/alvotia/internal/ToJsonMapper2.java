package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Converts a StringPair4 to JSON: first goes under LABEL_KEY and second under VALUE_KEY. Null
 * fields are left out.
 */
public final class ToJsonMapper2 extends Lambda implements Function1 {
    public static final ToJsonMapper2 INSTANCE = new ToJsonMapper2();

    public ToJsonMapper2() {
        super(1);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        try {
            StringPair4 pair = (StringPair4)input;
            // Unused local, but reading it makes the JsonKeys decryption run before the keys are
            // needed.
            String s = JsonKeys.LABEL_KEY;
            JSONObject json = new JSONObject();
            String label = pair.first;
            if(label != null) {
                json.put(JsonKeys.LABEL_KEY, label);
            }
            String value = pair.second;
            if(value != null) {
                json.put(JsonKeys.VALUE_KEY, value);
            }
            return json;
        }
        catch(Throwable error) {
            // Checked exceptions leave unchanged and undeclared.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
