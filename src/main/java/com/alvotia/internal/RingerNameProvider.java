/*
 * Singleton zero-argument function returning StringRegistry.ringerStateName; RingerStateReader
 * resolves it lazily as its endpoint name.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class RingerNameProvider extends Lambda implements Function0 {
    public static final RingerNameProvider INSTANCE = new RingerNameProvider();

    public RingerNameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.ringerStateName.getValue();
    }
}
