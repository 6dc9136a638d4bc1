package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingMatcher extends Lambda implements Function1 {
    public final String profileId;

    public PendingMatcher(String profileId) {
        super(1);
        this.profileId = profileId;
    }

    @Override
    public final Object invoke(Object o) {
        return Intrinsics.areEqual(((TimedKey) o).key, this.profileId);
    }
}
