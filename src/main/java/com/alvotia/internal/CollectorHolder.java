package com.alvotia.internal;

/**
 * Holds one instance of each collector, created together with the holder.
 */
public final class CollectorHolder {
    public final ValueMapper primaryCollector = new ValueMapper();
    public final DecayWeight secondaryCollector = new DecayWeight();
}
