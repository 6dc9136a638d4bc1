package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies DebuggerStatusSource's lazy tag from StringRegistry on first access.
 */
public final class DebuggerTagDefault extends Lambda implements Function0 {
    public static final DebuggerTagDefault INSTANCE = new DebuggerTagDefault();

    public DebuggerTagDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.defaultDebuggerTag.getValue();
    }
}
