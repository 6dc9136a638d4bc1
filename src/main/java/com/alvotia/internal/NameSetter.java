package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NameSetter extends Lambda implements Function1 {

    public final String name;

    public NameSetter(String name) {
        super(1);
        this.name = name;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData) payloadData).packageName = this.name;
        return Unit.INSTANCE;
    }

}
