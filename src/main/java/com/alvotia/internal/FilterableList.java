package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes a named list and, when filterEnabled is set, passes only the qualifying entries to the
 * payload.
 */
public final class FilterableList implements ValueHolder {

    public final String name;
    public final List<NetworkSettings> items;
    public final boolean filterEnabled;
    public final StateHolder filter;

    @Override
    public final Object getValue() {
        return this.items;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    public FilterableList(String name, List<NetworkSettings> items, boolean filterEnabled) {
        this.name = name;
        this.items = items;
        this.filterEnabled = filterEnabled;
        this.filter = new StateHolder(new MacAddressValidator());
    }

    @Override
    public final void setCallback(PayloadData payload) {
        boolean enabled = this.filterEnabled;
        if (enabled && this.items != null) {
            // A new list is built, so items itself is never changed.
            List<NetworkSettings> filtered = new ArrayList<>();
            // At the boundary, a signal of -89 is kept and -90 is kept only when connected.
            // Entries keep their source order.
            for (NetworkSettings item : this.items) {
                // keep entries with a valid address that are flagged or have a signal of at least -89
                if (item.address != null && MacAddressValidator.isValid(item)
                        && (item.connected || item.signalStrength >= -89)) {
                    filtered.add(item);
                }
            }
            payload.profileList = filtered;
        } else {
            // With filtering off or a null list, the payload gets this same list, which may be
            // null.
            payload.profileList = this.items;
        }
    }
}
