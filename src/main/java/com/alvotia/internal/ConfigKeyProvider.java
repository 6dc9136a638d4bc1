package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

/**
 * Supplies the config key name from ConfigHolder each time it is invoked.
 */
public final class ConfigKeyProvider extends g43 implements vz1 {
    public static final ConfigKeyProvider INSTANCE = new ConfigKeyProvider();

    public ConfigKeyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.configKeyName.getValue();
    }
}
