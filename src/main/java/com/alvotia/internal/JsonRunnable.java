package com.alvotia.internal;

import java.io.IOException;

import org.json.JSONException;

/**
 * A task that may throw IOException or JSONException. Callers must handle both.
 */
public interface JsonRunnable {
    void run() throws IOException, JSONException;
}
