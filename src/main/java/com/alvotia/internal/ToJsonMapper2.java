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
    public final Object invoke(Object object0) {
        try {
            StringPair4 pair = (StringPair4)object0;
            // Unused local, but reading it makes the JsonKeys decryption run before the keys are
            // needed.
            String s = JsonKeys.LABEL_KEY;
            JSONObject jSONObject0 = new JSONObject();
            String s1 = pair.first;
            if(s1 != null) {
                jSONObject0.put(JsonKeys.LABEL_KEY, s1);
            }
            String s2 = pair.second;
            if(s2 != null) {
                jSONObject0.put(JsonKeys.VALUE_KEY, s2);
            }
            return jSONObject0;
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
