package com.alvotia.internal;

import unnamed.Function0;
import unnamed.Lambda;

/**
 * Lazy initializer for RingerStateReader's name, read from StringRegistry.
 */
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
