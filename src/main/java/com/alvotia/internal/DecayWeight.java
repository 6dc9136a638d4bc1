package com.alvotia.internal;

/**
 * Maps {@link NetworkSettings} to a {@code double} decay weight.
 */
public final class DecayWeight implements JsonConverter {
    public DecayWeight() {
    }

    @Override
    public final Object map(Object o) {
        NetworkSettings it = (NetworkSettings) o;
        double decay = Math.pow(2.0D, (double) it.versionCode / 10.0D);
        return it.active ? decay * 3.0D : decay;
    }
}
