package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseMapper extends Lambda implements Function1 {
    public static final ResponseMapper instance = new ResponseMapper();

    public ResponseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object settings) {
    	return EventJson.fromJson((NetworkSettings) settings);
    }
}
