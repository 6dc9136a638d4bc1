package com.alvotia.internal;

public final class ComponentHolder {

    public ComponentHolder (
    ) {
        // Both components are created once here; the final fields are never reassigned.
        this.primaryComponent = new EventMapper();
        this.secondaryComponent = new PowerFromDbConverter();
    }

    // --------------------------------

    // Fields

    public final EventMapper primaryComponent;
    public final PowerFromDbConverter secondaryComponent;
}
