package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets PayloadData.installId to the captured name, overwriting any earlier value.
 */
public final class StringFieldSetter4 extends Lambda implements Function1 {
    public final String name;

    public StringFieldSetter4(String name) {
        super(1);
        this.name = name;
    }

    @Override
    public final Object invoke(Object payload) {
        PayloadData payloadData = (PayloadData) payload;
        payloadData.installId = this.name;
        return Unit.INSTANCE;
    }
}
