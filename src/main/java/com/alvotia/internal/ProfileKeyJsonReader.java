package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Parses a ProfileKey from JSON. Every field is optional.
 */
public final class ProfileKeyJsonReader extends Lambda implements Function1 {
    public static final ProfileKeyJsonReader INSTANCE = new ProfileKeyJsonReader();

    public ProfileKeyJsonReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            String l = ConfigNames.PRIMARY_VALUE;
            String str = null;
            // org.json's isNull is true for both a missing key and an explicit null, so either
            // case yields a null field.
            String str2 = !jSONObject.isNull(l) ? jSONObject.getString(l) : null;
            String l2 = ConfigNames.SECONDARY_VALUE;
            String str3 = !jSONObject.isNull(l2) ? jSONObject.getString(l2) : null;
            String l3 = ConfigNames.SEQUENCE;
            // A present but non-numeric sequence throws JSONException, which propagates unwrapped.
            Integer valueOf = !jSONObject.isNull(l3) ? Integer.valueOf(jSONObject.getInt(l3)) : null;
            String l4 = ConfigNames.TERTIARY_VALUE;
            if (!jSONObject.isNull(l4)) {
                str = jSONObject.getString(l4);
            }
            // Argument order is sequence, primary, secondary, tertiary. Swapping the strings would
            // mix fields silently, since all three have the same type.
            return new ProfileKey(valueOf, str2, str3, str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
