package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the user code of a {@link PayloadData} to {@link #value}.
 */
public final class SetStringAction extends Lambda implements Function1 {
    public final String value;

    public SetStringAction(String value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object payloadData) {
        PayloadData data = (PayloadData)payloadData;
        data.userCode = value;
        return Unit.INSTANCE;
    }
}
