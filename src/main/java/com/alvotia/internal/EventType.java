/*
 * Lists the kinds of recorded events, each with a text label that is empty for seven of the twelve
 * kinds.
 */
package com.alvotia.internal;

public enum EventType {
    ACCOUNT_ID("account id"),
    CUSTOM_EVENT("custom data"),
    DAILY(""),
    GPS(""),
    LOCATION_RUNTIME_STATE_CHANGE(""),
    POV_LOGIN("login data"),
    POV_ONBOARDING("onboarding data"),
    POV_PAYMENT("payment data"),
    TIME(""),
    WIFI(""),
    PERMISSION_CHANGED(""),
    TOKEN_REFRESH("");

    public final String label;

    private EventType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * True for exactly five kinds: ACCOUNT_ID, CUSTOM_EVENT and the three POV_ kinds, which are
     * also the only ones with non-empty labels.
     */
    public boolean isUserScoped() {
        return this == ACCOUNT_ID || this == CUSTOM_EVENT || this == POV_LOGIN
            || this == POV_ONBOARDING || this == POV_PAYMENT;
    }
}
