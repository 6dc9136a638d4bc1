/*
 * Serializes a TaggedValue3 into a new JSONObject as the inverse of FvrFromJson: the label goes
 * under CipherStrings.firstString and the code under secondString.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FvrToJson
extends Lambda
implements Function1 {
    public static final FvrToJson INSTANCE = new FvrToJson();

    public FvrToJson() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            TaggedValue3 taggedValue3 = (TaggedValue3) o;
            JSONObject jSONObject = new JSONObject();
            String string = taggedValue3.label;
            // Null fields are left out rather than written as JSON null. FvrFromJson reads a
            // missing key as null, so a pair of label null and code 3 comes back unchanged after a
            // round trip.
            if (string != null) {
                jSONObject.put(CipherStrings.firstString, string);
            }
            Integer code = taggedValue3.code;
            if (code != null) {
                // intValue unboxes the code so that the put(String, int) overload is chosen.
                jSONObject.put(CipherStrings.secondString, code.intValue());
            }
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
