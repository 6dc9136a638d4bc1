package com.alvotia.internal;

import unnamed.EqualityUtils;
import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class PendingMatcher extends LambdaBase implements UnaryFunction {
    public final String profileId;

    public PendingMatcher(String profileId) {
        super(1);
        this.profileId = profileId;
    }

    @Override
    public final Object invoke(Object o) {
        return EqualityUtils.areEqual(((TimedKey) o).key, this.profileId);
    }
}
