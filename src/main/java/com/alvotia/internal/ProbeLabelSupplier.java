package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProbeLabelSupplier extends Lambda implements Function0 {
    public static final ProbeLabelSupplier INSTANCE = new ProbeLabelSupplier();

    public ProbeLabelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Supplies the probe id lazily from config. A value that is not a String throws
        // ClassCastException.
        return (String) ConfigHolder.probeLabel.getValue();
    }
}
