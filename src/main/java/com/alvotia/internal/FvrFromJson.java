/*
 * Parses a JSONObject into a TaggedValue3. The string under CipherStrings.firstString becomes the
 * label and the int under secondString becomes the code. Each is left null when its key is absent
 * or JSON null. It is the decoding half of FvrStoreConfig's JsonCodec, paired with FvrToJson.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FvrFromJson
extends Lambda
implements Function1 {
    public static final FvrFromJson INSTANCE = new FvrFromJson();

    public FvrFromJson() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject jSONObject = (JSONObject) o;
            String string = CipherStrings.firstString;
            String string2 = !jSONObject.isNull(string) ? jSONObject.getString(string) : null;
            Integer n = !jSONObject.isNull(string = CipherStrings.secondString) ? Integer.valueOf(jSONObject.getInt(string)) : null;
            return new TaggedValue3(string2, n);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original exception unchanged, so a JSONException from a
            // wrongly typed value reaches the caller without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
