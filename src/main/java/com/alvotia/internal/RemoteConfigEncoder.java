package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class RemoteConfigEncoder extends Lambda implements Function1 {
    public static final RemoteConfigEncoder INSTANCE = new RemoteConfigEncoder();

    public RemoteConfigEncoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        return this.invoke((ConfigBundle) input);
    }

    public final JSONObject invoke(ConfigBundle bundle) {
        return JsonListMapper.toJson(bundle);
    }
}
