package com.alvotia.internal;

/**
 * Builds two dotted names of the form prefix.region.suffix.
 */
public final class UrlBuilder {
    public final String primaryUrl;
    public final String secondaryUrl;

    /**
     * Example: region "x" gives PREFIX + ".x." + PRIMARY_SUFFIX. A null region is concatenated as
     * the text "null".
     */
    public UrlBuilder(String region) {
        String base = PREFIX;
        this.primaryUrl = base + "." + region + "." + PRIMARY_SUFFIX;
        this.secondaryUrl = base + "." + region + "." + SECONDARY_SUFFIX;
    }

    /**
     * Set when the class initialises, so they hold their values before any constructor runs
     * despite appearing below it.
     */
    public static final String PREFIX = (String) StringRegistry.PREFIX.getValue();
    public static final String PRIMARY_SUFFIX = (String) StringRegistry.PRIMARY_SUFFIX.getValue();
    public static final String SECONDARY_SUFFIX = (String) StringRegistry.SECONDARY_SUFFIX.getValue();
}
