package com.alvotia.internal;

/**
 * fetch receives the callback that handles the fetched result.
 */
public interface Responder<T> {
    void fetch(RequestContext requestContext, ResponseCallback callback);

    String getName2();
}
