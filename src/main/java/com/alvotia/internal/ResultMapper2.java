package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultMapper2 extends Lambda implements Function1 {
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
