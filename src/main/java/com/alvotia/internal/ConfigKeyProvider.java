package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the config key name from ConfigHolder each time it is invoked.
 */
public final class ConfigKeyProvider extends Lambda implements Function0 {
    public static final ConfigKeyProvider INSTANCE = new ConfigKeyProvider();

    public ConfigKeyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.configKeyName.getValue();
    }
}
