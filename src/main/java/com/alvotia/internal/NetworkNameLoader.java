package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton used by {@link NetworkStateSource} to defer the
 * {@link StringRegistry#networkStateSourceName} lookup until first use.
 */
public final class NetworkNameLoader extends Lambda implements Function0 {
    public static final NetworkNameLoader INSTANCE = new NetworkNameLoader();

    public NetworkNameLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.networkStateSourceName.getValue();
    }
}
