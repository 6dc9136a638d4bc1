package com.alvotia.internal;

/**
 * Maps {@link NetworkSettings} to a {@link StringPair2}.
 */
public final class ValueMapper implements JsonConverter {
    public ValueMapper() {
    }

    @Override
    public final Object map(Object o) {
        NetworkSettings it = (NetworkSettings) o;
        return new StringPair2(it.token, it.host);
    }
}
