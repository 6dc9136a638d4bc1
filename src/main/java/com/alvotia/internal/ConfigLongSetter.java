/*
 * One-argument function that stores its captured Long, which may be null, as the timestamp of the
 * PayloadData it receives and returns Unit; any other argument type fails the cast.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfigLongSetter extends Lambda implements Function1 {
    public final Long value;

    public ConfigLongSetter(Long value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object target) {
        PayloadData payload = (PayloadData)target;
        payload.timestamp = this.value;
        return Unit.INSTANCE;
    }
}
