package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultTagProvider extends Lambda implements Function0 {
    public static final ResultTagProvider INSTANCE = new ResultTagProvider();

    public ResultTagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String resultTag = (String) StringRegistry.RESULT_TAG.getValue();
        return resultTag;
    }
}
