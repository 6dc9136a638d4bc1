package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

/**
 * Singleton used by {@link NetworkStateSource} to defer the
 * {@link StringRegistry#networkStateSourceName} lookup until first use.
 */
public final class NetworkNameLoader extends g43 implements vz1 {
    public static final NetworkNameLoader INSTANCE = new NetworkNameLoader();

    public NetworkNameLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.networkStateSourceName.getValue();
    }
}
