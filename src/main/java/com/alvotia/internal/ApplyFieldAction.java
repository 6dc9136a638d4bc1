package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Applies a {@link ValueHolder}'s value to the
 * {@link PayloadData} being assembled.
 */
public final class ApplyFieldAction extends Lambda implements Function1 {
    public final ValueHolder<?> field;

    public ApplyFieldAction(ValueHolder<?> field) {
        super(1);
        this.field = field;
    }

    @Override
    public final Object invoke(Object input) {
        field.setCallback((PayloadData) input);
        return Unit.INSTANCE;
    }
}
