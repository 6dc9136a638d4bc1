package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class ResultMapper2 extends g43 implements xz1 {
    public static final ResultMapper2 INSTANCE = new ResultMapper2();

    public ResultMapper2() {
        super(1);
    }

    @Override
    public final Object invoke(final Object input) {
        final ListWithFlag appsPayload = (ListWithFlag)input;
        return ReportJsonWriter.toJson(appsPayload);
    }
}
