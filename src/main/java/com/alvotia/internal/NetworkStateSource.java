package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

public final class NetworkStateSource implements Responder<StringPair4> {

    public final NetworkMonitor monitor;
    public final t43 lazyName;

    public NetworkStateSource(NetworkMonitor monitor) {
        this.monitor = monitor;
        this.lazyName = r53.a(NetworkNameLoader.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext ctx, ResponseCallback cb) {
        Object wrapped;
        try {
            f65.a rx = f65.b;
            String name = getName();
            StringPair4 state = monitor.getActiveNetworkState();
            NfvBinding binding = new NfvBinding(name, state);
            wrapped = f65.b(binding);
        } catch (Throwable t) {
            f65.a rx2 = f65.b;
            wrapped = f65.b(i65.a(t));
        }
        cb.invoke(f65.a(wrapped));
    }
}
