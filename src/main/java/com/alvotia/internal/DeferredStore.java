/*
 * Captures a ComponentRegistry and an account id. When later invoked as a zero-argument function,
 * it passes the id to the registry's token holder through updateToken and returns Unit.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredStore
extends Lambda
implements Function0 {
    public final String key;
    public final ComponentRegistry store;

    public DeferredStore(ComponentRegistry componentRegistry, String accountId) {
        super(0);
        this.store = componentRegistry;
        this.key = accountId;
    }

    @Override
    public final Object invoke() {
        this.store.tokenHolder.updateToken(this.key);
        return Unit.INSTANCE;
    }
}
