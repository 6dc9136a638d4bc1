package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts a NamedList to JSON: items go under valueOne as an array and label goes under valueTwo.
 */
public final class ToJsonMapper3 extends Lambda implements Function1 {
    public static final ToJsonMapper3 INSTANCE = new ToJsonMapper3();

    public ToJsonMapper3() {
        super(1);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object object0) {
        try {
            NamedList namedList = (NamedList)object0;
            String s = EncodedStrings3.valueOne;
            JSONObject jSONObject0 = new JSONObject();
            // A null list leaves the key out. An empty list is written as an empty array, so the
            // two cases stay distinct.
            if(namedList.items != null) {
                JSONArray jSONArray0 = new JSONArray();
                for(Object item: namedList.items) {
                    // Any item that is not a String throws ClassCastException, which is rethrown.
                    jSONArray0.put(((String)item));
                }
                jSONObject0.put(EncodedStrings3.valueOne, jSONArray0);
            }
            String s1 = namedList.label;
            if(s1 != null) {
                jSONObject0.put(EncodedStrings3.valueTwo, s1);
            }
            return jSONObject0;
        }
        catch(Throwable throwable0) {
            throw rethrow(throwable0);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
