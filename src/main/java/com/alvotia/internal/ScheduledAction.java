package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduledAction {
    public final String id;
    public final SensorFlags flags;
    public final Function0<Unit> task;
    public final Function1<PayloadData, Unit> handler;

    /**
     * Always throws NullPointerException; only the four-argument constructor yields an instance.
     */
    public ScheduledAction() {
        throw null;
    }

    public ScheduledAction(String id, SensorFlags flags, Function0<Unit> task, Function1<PayloadData, Unit> handler) {
        this.id = id;
        this.flags = flags;
        this.task = task;
        this.handler = handler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduledAction)) {
            return false;
        }
        ScheduledAction other = (ScheduledAction) obj;
        if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.flags, other.flags) || !Intrinsics.areEqual(this.task, other.task) || !Intrinsics.areEqual(this.handler, other.handler)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences all four fields, so a null field throws here even though equals compares
        // nulls without failing.
        return this.handler.hashCode() + ((this.task.hashCode() + ((this.flags.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
