package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

/**
 * Singleton used by {@link TokenSource} to defer the
 * {@link StringRegistry#tokenSourceName} lookup until first use.
 */
public final class TokenLoader extends g43 implements vz1 {
    public static final TokenLoader INSTANCE = new TokenLoader();

    public TokenLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.tokenSourceName.getValue();
    }
}
