package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Serializes a ProfileKey. It must use the same four ConfigNames keys as ProfileKeyJsonReader, or
 * round trips lose fields.
 */
public final class ProfileKeyJsonWriter extends Lambda implements Function1 {
    public static final ProfileKeyJsonWriter INSTANCE = new ProfileKeyJsonWriter();

    public ProfileKeyJsonWriter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            ProfileKey profileKey = (ProfileKey) obj;
            String l = ConfigNames.PRIMARY_VALUE;
            JSONObject jSONObject = new JSONObject();
            String str = profileKey.primaryValue;
            // Null fields are omitted rather than written as JSON null. The reader turns absent
            // keys back into null, so nulls survive a round trip.
            if (str != null) {
                jSONObject.put(ConfigNames.PRIMARY_VALUE, str);
            }
            String str2 = profileKey.secondaryValue;
            if (str2 != null) {
                jSONObject.put(ConfigNames.SECONDARY_VALUE, str2);
            }
            // The sequence is written as a JSON int.
            Integer num = profileKey.sequence;
            if (num != null) {
                jSONObject.put(ConfigNames.SEQUENCE, num.intValue());
            }
            String str3 = profileKey.tertiaryValue;
            if (str3 != null) {
                jSONObject.put(ConfigNames.TERTIARY_VALUE, str3);
            }
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
