package com.alvotia.internal;

import unnamed.Function0;
import unnamed.Lambda;

/**
 * Lazy initializer for PermissionCollector's name, read from StringRegistry.
 */
public final class PermissionNameProvider extends Lambda implements Function0 {
    public static final PermissionNameProvider INSTANCE = new PermissionNameProvider();

    public PermissionNameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.permissionStateName.getValue();
    }
}
