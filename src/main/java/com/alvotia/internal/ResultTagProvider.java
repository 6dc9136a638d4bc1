package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

public final class ResultTagProvider extends g43 implements vz1 {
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
