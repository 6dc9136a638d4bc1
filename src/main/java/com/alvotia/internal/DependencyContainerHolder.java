/*
 * Process-wide holder for the ServiceRegistry; a container must be stored in containerRef before
 * getContainer or resolveService is called, or they throw NullPointerException.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class DependencyContainerHolder {
    public static final AtomicReference<ServiceRegistry> containerRef = new AtomicReference<>();

    /**
     * Delegates to getContainer, so it fails the same way when no container has been set.
     */
    public static EventManager resolveService() {
        return getContainer().getEventManager();
    }

    public static ServiceRegistry getContainer() {
        ServiceRegistry container = containerRef.get();
        if (container == null) {
            throw new NullPointerException("No Dependency Container found");
        }
        return container;
    }

}
