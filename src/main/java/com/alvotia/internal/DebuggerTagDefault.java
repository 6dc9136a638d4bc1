package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Supplies DebuggerStatusSource's lazy tag from StringRegistry on first access.
 */
public final class DebuggerTagDefault extends LambdaBase implements VoidCallback {
    public static final DebuggerTagDefault INSTANCE = new DebuggerTagDefault();

    public DebuggerTagDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.defaultDebuggerTag.getValue();
    }
}
