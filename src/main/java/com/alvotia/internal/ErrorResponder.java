package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.sh6;
import unnamed.t43;

public final class ErrorResponder implements Responder<NamedList> {
    public final KeyAttestation source;
    public final t43 tagLazy;

    public ErrorResponder(KeyAttestation certificateList) {
        this.source = certificateList;
        this.tagLazy = r53.a(DefaultErrorTag.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) this.tagLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        try {
            f65.a companion = f65.b;
            ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(responseCallback, this);
            this.source.fetchCertificates(resultCallbackAdapter);
            f65.b(sh6.a);
        } catch (Throwable th) {
            f65.a companion2 = f65.b;
            f65.b(i65.a(th));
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
        String sb2 = sb.toString();
        return new ValueAttribute(name2, new NamedList((Object) null, sb2, 1));
    }
}
