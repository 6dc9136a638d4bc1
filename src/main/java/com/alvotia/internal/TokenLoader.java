package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton used by {@link TokenSource} to defer the
 * {@link StringRegistry#tokenSourceName} lookup until first use.
 */
public final class TokenLoader extends Lambda implements Function0 {
    public static final TokenLoader INSTANCE = new TokenLoader();

    public TokenLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.tokenSourceName.getValue();
    }
}
