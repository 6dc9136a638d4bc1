package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnitObject;
import unnamed.VoidCallback;

public final class DeferredStore
extends LambdaBase
implements VoidCallback {
    public final String key;
    public final ComponentRegistry store;

    public DeferredStore(ComponentRegistry componentRegistry, String string) {
        super(0);
        this.store = componentRegistry;
        this.key = string;
    }

    @Override
    public final Object invoke() {
        this.store.pending.add(this.key);
        return UnitObject.INSTANCE;
    }
}
