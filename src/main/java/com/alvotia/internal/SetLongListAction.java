package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;


/**
 * Setter that assigns the captured list to the container's timestampList. The same list object is
 * stored, so later changes to it show in the container.
 */
public final class SetLongListAction extends Lambda implements Function1 {
    public final List<Long> values;

    public SetLongListAction(List<Long> values) {
        super(1);
        this.values = values;
    }

    @Override
    public final Object invoke(Object payloadData) {
        PayloadData container = (PayloadData) payloadData;
        List<Long> list = this.values;
        container.timestampList = list;
        return Unit.INSTANCE;
    }
}
