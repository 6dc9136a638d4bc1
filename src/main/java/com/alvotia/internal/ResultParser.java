package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Rebuilds Credentials from ResultSerializer's JSON. The two optional fields may be absent; the
 * two required ones may not.
 */
public final class ResultParser extends Lambda implements Function1 {
    public static final ResultParser INSTANCE = new ResultParser();

    public ResultParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        try {
            JSONObject json = (JSONObject) it;
            String optionalFirstKey = CredentialsJsonKeys.OPTIONAL_FIRST_KEY;
            // A missing key and a JSON null both yield null here.
            String optionalFirst = !json.isNull(optionalFirstKey) ? json.getString(optionalFirstKey) : null;
            String optionalSecondKey = CredentialsJsonKeys.OPTIONAL_SECOND_KEY;
            String optionalSecond = null;
            if (!json.isNull(optionalSecondKey)) {
                optionalSecond = json.getString(optionalSecondKey);
            }
            String requiredFirstKey = CredentialsJsonKeys.REQUIRED_FIRST_KEY;
            // A missing required field fails the whole parse with IllegalArgumentException rather
            // than producing partial Credentials.
            if (json.isNull(requiredFirstKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            // getString coerces a non-string value to its text form instead of failing.
            String requiredFirst = json.getString(requiredFirstKey);
            String requiredSecondKey = CredentialsJsonKeys.REQUIRED_SECOND_KEY;
            if (json.isNull(requiredSecondKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            String requiredSecond = json.getString(requiredSecondKey);
            return new Credentials(optionalFirst, optionalSecond, requiredFirst, requiredSecond);
        } catch (Throwable error) {
            // Errors propagate unchanged through rethrow, which never returns.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
