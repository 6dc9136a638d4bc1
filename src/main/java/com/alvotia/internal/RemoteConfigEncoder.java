package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class RemoteConfigEncoder extends LambdaBase implements UnaryFunction {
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
