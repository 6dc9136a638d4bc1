/*
 * Holds a string and, when invoked with a PayloadData, stores it in that payload's hashValue field
 * and returns Unit; each call overwrites any earlier value.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderValueSetter
extends Lambda
implements Function1 {
    public final String value;

    public HeaderValueSetter(String string) {
        super(1);
        this.value = string;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData) payloadData).hashValue = this.value;
        return Unit.INSTANCE;
    }
}
