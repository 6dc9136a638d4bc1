/*
 * Wraps a single MacAddressValidator in an immutable holder.
 */
package com.alvotia.internal;

public final class StateHolder {
    public final MacAddressValidator state;

    public StateHolder(MacAddressValidator macAddressValidator) {
        this.state = macAddressValidator;
    }
}
