package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import unnamed.Results;

public final class ErrorResponder implements Responder<NamedList> {
    public final KeyAttestation source;
    public final Lazy tagLazy;

    public ErrorResponder(KeyAttestation certificateList) {
        this.source = certificateList;
        this.tagLazy = LazyKt.lazy(DefaultErrorTag.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) this.tagLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        try {
            ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(responseCallback, this);
            this.source.fetchCertificates(resultCallbackAdapter);
            Results.constructorImpl(Unit.INSTANCE);
        } catch (Throwable th) {
            Results.constructorImpl(ResultKt.createFailure(th));
        }
    }

    public static final ValueAttribute causeChainReport(ErrorResponder errorResponder, Throwable throwable) {
        String name2 = errorResponder.getName2();
        StringBuilder sb = new StringBuilder();
        Throwable cause = throwable.getCause();
        int i = 0;
        while (cause != null && i < 5) {
            sb.append(cause.getClass().getName());
            sb.append(": ");
            sb.append(cause.getMessage());
            sb.append("\n");
            cause = cause.getCause();
            i++;
        }
        String causeChain = sb.toString();
        return new ValueAttribute(name2, new NamedList(causeChain, null));
    }
}
