/*
 * Endpoint that fetches an attestation token from KeyAttestation and reports it as a Result. The
 * Result holds a LazyValue of the endpoint name, the raw token, and a ResultCallback3 that wraps a
 * SetStringAction for that token.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

public final class StringResultProvider implements Endpoint<String> {

    public final KeyAttestation source;
    public final Lazy lazyName;

    public StringResultProvider(KeyAttestation attestation) {
        this.source = attestation;
        this.lazyName = LazyKt.lazy(StringResultProvider$NameSupplier.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        Object value;
        // Runs inline on the caller's thread, unlike the scheduler-posted endpoints. A failure
        // while fetching or building the value becomes a failed Result, so the callback still
        // fires once.
        try {
            String raw = source.getAttestationToken();
            String name = getName2();
            SetStringAction action = new SetStringAction(raw);
            ResultCallback3 callback = new ResultCallback3(action);
            value = Results.constructorImpl(new LazyValue<>(name, raw, callback));
        } catch (Throwable e) {
            value = Results.constructorImpl(ResultKt.createFailure(e));
        }
        responseCallback.invoke(Results.box(value));
    }
}
