/*
 * Holds a string and, when invoked with a PayloadData, writes it to that payload's uuid field and
 * returns Unit, replacing any earlier value.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringSetter
extends Lambda
implements Function1 {
    public final String value;

    public StringSetter(String string) {
        super(1);
        this.value = string;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData)payloadData).uuid = this.value;
        return Unit.INSTANCE;
    }
}
