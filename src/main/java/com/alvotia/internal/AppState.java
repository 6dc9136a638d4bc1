package com.alvotia.internal;

/**
 * Code that relies on ordinals depends on this order, BACKGROUND = 0 and FOREGROUND = 1.
 */
public enum AppState {
    BACKGROUND,
    FOREGROUND;

    private AppState() {
    }
}
