package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

public final class NetworkStateSource implements Responder<StringPair4> {

    public final NetworkMonitor monitor;
    public final Lazy lazyName;

    public NetworkStateSource(NetworkMonitor monitor) {
        this.monitor = monitor;
        this.lazyName = LazyKt.lazy(NetworkNameLoader.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext ctx, ResponseCallback cb) {
        Object wrapped;
        try {
            String name = getName();
            StringPair4 state = monitor.getActiveNetworkState();
            NfvBinding binding = new NfvBinding(name, state);
            wrapped = Results.constructorImpl(binding);
        } catch (Throwable t) {
            wrapped = Results.constructorImpl(ResultKt.createFailure(t));
        }
        cb.invoke(Results.box(wrapped));
    }
}
