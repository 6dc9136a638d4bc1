package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ProbeLabelSupplier extends LambdaBase implements VoidCallback {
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
