/*
 * Boolean collector whose sender is a BooleanProvider over the given RemoteFlag and whose storage
 * is a BooleanStringConverter. createStorage returns a new NotEqualComparator on each call, and
 * isEnabled is fixed at true.
 */
package com.alvotia.internal;

public final class EnabledProvider implements Collector<Boolean> {

    public final BooleanStringConverter throttle;

    public final BooleanProvider provider;

    public EnabledProvider(RemoteFlag remoteFlag) {
        this.provider = new BooleanProvider(remoteFlag);
        this.throttle = new BooleanStringConverter();
    }


    @Override
    public final Accumulator<Boolean> createStorage() {
        return new NotEqualComparator<>();
    }


    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.throttle;
    }

    @Override
    public final Responder getSender() {
        return this.provider;
    }
}
