/*
 * Singleton zero-argument function returning StringRegistry.permissionStateName;
 * PermissionCollector wraps it in a Lazy, so it runs at most once per collector.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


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
