package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

public final class StringResultProvider implements Endpoint<String> {

    public final KeyAttestation source;
    public final t43 lazyName;

    public StringResultProvider(KeyAttestation attestation) {
        this.source = attestation;
        this.lazyName = r53.a(StringResultProvider$NameSupplier.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        Object value;
        try {
            f65.a resultRef = f65.b;
            String raw = source.getAttestationToken();
            String name = getName2();
            SetStringAction action = new SetStringAction(raw);
            ResultCallback3 callback = new ResultCallback3(action);
            value = f65.b(new LazyValue<>(name, raw, callback));
        } catch (Throwable e) {
            f65.a resultRef = f65.b;
            value = f65.b(i65.a(e));
        }
        responseCallback.invoke(f65.a(value));
    }
}
