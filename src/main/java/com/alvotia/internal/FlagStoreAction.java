package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the diagnostics level an IntKey event carries; DiagnosticMonitor.refreshRequirements reads
 * it back.
 */
public final class FlagStoreAction extends Lambda implements Function1 {
    public final DiagnosticMonitor monitor;

    public FlagStoreAction(DiagnosticMonitor monitor) {
        super(1);
        this.monitor = monitor;
    }

    @Override
    public final Object invoke(Object event) {
        EncryptedPrefs.writeValue(DiagnosticMonitor.PREFERENCE_KEY, ((IntKey) event).code);
        this.monitor.refreshRequirements();
        return Unit.INSTANCE;
    }
}
