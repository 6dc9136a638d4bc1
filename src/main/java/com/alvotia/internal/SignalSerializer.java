package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function object that turns one CellInfoRecord into JSON. SignalParser reads this format back.
 */
public final class SignalSerializer extends Lambda implements Function1 {
    public static final SignalSerializer INSTANCE = new SignalSerializer();

    public SignalSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object record) {
        return EventJsonMapper.toJson((CellInfoRecord) record);
    }
}
