package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reverses ToJsonMapper3. Note that NamedList takes the label first and the list second.
 */
public final class FromJsonMapper3 extends Lambda implements Function1 {
    public static final FromJsonMapper3 INSTANCE = new FromJsonMapper3();

    public FromJsonMapper3() {
        super(1);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        try {
            JSONObject json = (JSONObject)arg;
            String listKey = EncodedStrings3.valueOne;
            ArrayList list;
            // A missing or JSON-null key gives a null list. An empty array gives an empty list.
            if(!json.isNull(listKey)) {
                list = new ArrayList<>();
                JSONArray array = json.getJSONArray(listKey);
                int length = array.length();
                // The loop body is empty. The helper's return value is the next index, and the
                // loop ends only once that index reaches length.
                for(int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, list, i, 1)) {
                }
            }
            else {
                list = null;
            }
            String labelKey = EncodedStrings3.valueTwo;
            return new NamedList(json.isNull(labelKey) ? null : json.getString(labelKey), list);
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
