package com.alvotia.internal;

import java.util.Map;

/**
 * Provides a map of string keys to string values.
 */
public interface StringMapProvider {

    // Utility

    /**
     * Returns the string mappings.
     *
     * @return a map of string keys and values
     */
    Map<String, String> getHeaders ();

    // --------------------------------
}
