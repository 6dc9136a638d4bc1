/*
 * A one-argument function that stores a fixed Boolean, possibly null, into a PayloadData's
 * enabledFlag, replacing the old value, and returns Unit.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetFlagAction extends Lambda implements Function1 {

    public final Boolean flag;

    @Override
    public final Object invoke(Object o) {
        ((PayloadData) o).enabledFlag = this.flag;
        return Unit.INSTANCE;
    }

    public SetFlagAction(Boolean flag) {
        super(1);
        this.flag = flag;
    }
}
