/*
 * Callback that receives a JsonConfig through its single method.
 */
package com.alvotia.internal;

public interface Listener {
    void onResult(JsonConfig jsonConfig);
}
