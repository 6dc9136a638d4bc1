package com.alvotia.internal;

public final class FeatureFlagsComparator implements Accumulator {

    @Override
    public final boolean areDifferent(final Object oldFlags, final Object newFlags) {
        FeatureFlags oldFF = (FeatureFlags) oldFlags;
        FeatureFlags newFF = (FeatureFlags) newFlags;

        // Two nulls count as unchanged, while null against non-null always counts as different.
        boolean bothNull = ((oldFF == null) && (newFF == null));
        if (bothNull) return false;

        // Only verbose, debug, enabled and strict decide whether the two differ.
        return ((oldFF == null) || (newFF == null) || (oldFF.verbose != newFF.verbose)
                || (oldFF.debug != newFF.debug) || (oldFF.enabled != newFF.enabled)
                || (oldFF.strict != newFF.strict));
    }
}
