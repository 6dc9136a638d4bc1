/*
 * Two-argument function object for DiagnosticMonitor: it casts its arguments to a Number and a
 * Boolean, discards them, and calls refreshRequirements.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

public final class DiagnosticMonitor$RefreshAction extends FunctionBase implements Function2 {
    public final DiagnosticMonitor monitor;

    public DiagnosticMonitor$RefreshAction(DiagnosticMonitor monitor) {
        super(2);
        this.monitor = monitor;
    }

    @Override
    public final Object invoke(Object attempt, Object completed) {
        ((Number) attempt).intValue();
        ((Boolean) completed).booleanValue();
        monitor.refreshRequirements();
        return Unit.INSTANCE;
    }
}
