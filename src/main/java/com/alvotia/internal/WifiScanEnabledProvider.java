/*
 * Boolean collector whose sender is a ConfigLoader built from the Play services checker and task
 * executor, with a BooleanStringConverter as storage. createStorage returns a new
 * NotEqualComparator on each call, and isEnabled is fixed at false, unlike EnabledProvider.
 */
package com.alvotia.internal;

public final class WifiScanEnabledProvider implements Collector<Boolean> {

    public final BooleanStringConverter scanThrottle;

    public final ConfigLoader scanStore;

    public WifiScanEnabledProvider(PlayServicesChecker playServicesChecker, TaskExecutor taskExecutor) {
        this.scanStore = new ConfigLoader(playServicesChecker, taskExecutor);
        this.scanThrottle = new BooleanStringConverter();
    }

    @Override
    public final Accumulator<Boolean> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.scanThrottle;
    }

    @Override
    public final Responder getSender() {
        return this.scanStore;
    }
}
