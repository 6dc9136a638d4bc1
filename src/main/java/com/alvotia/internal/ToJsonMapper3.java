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
    public final Object invoke(Object input) {
        try {
            NamedList namedList = (NamedList)input;
            String s = EncodedStrings3.valueOne;
            JSONObject json = new JSONObject();
            // A null list leaves the key out. An empty list is written as an empty array, so the
            // two cases stay distinct.
            if(namedList.items != null) {
                JSONArray items = new JSONArray();
                for(Object item: namedList.items) {
                    // Any item that is not a String throws ClassCastException, which is rethrown.
                    items.put(((String)item));
                }
                json.put(EncodedStrings3.valueOne, items);
            }
            String label = namedList.label;
            if(label != null) {
                json.put(EncodedStrings3.valueTwo, label);
            }
            return json;
        }
        catch(Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
