/*
 * Builds a payload holding one identifier read through DrmIdReader and, only when a stored flag is
 * on, a second one read through MediaDrmPropertyReader. The payload is labelled with
 * ConfigHolder's identityEndpointName, the same value getName returns through LazyValueSupplier.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

/**
 * Reports device identifiers under a configured key. The callback runs on both paths: any
 * Throwable thrown while building the payload is wrapped with ResultKt.createFailure and passed on.
 */
public final class IdentityFetcher implements Endpoint<Payload> {
    public static final String flagKey;
    public final MediaDrmProperties sourceResolver;
    public final JsonConfig preferences;
    public final Lazy lazyName;

    static {
        flagKey = (String) com.alvotia.internal.ConfigHolder.identityFlagKey.getValue();
    }

    public IdentityFetcher(MediaDrmProperties sourceResolver, JsonConfig preferences) {
        this.sourceResolver = sourceResolver;
        this.preferences = preferences;
        // The name is computed on the first getName call and cached afterwards; Kotlin's default
        // lazy mode synchronises that first computation.
        this.lazyName = LazyKt.lazy(LazyValueSupplier.instance);
    }

    @Override
    public String getName() {
        return (String) this.lazyName.getValue();
    }

    @Override
    public void fetch(RequestContext request, ResponseCallback callback) {
        Object fetchResult;
        try {
            String widevineId = null;
            // The flag defaults to false, so when no true value is stored the optional identifier
            // stays null in the payload.
            if (this.preferences.getBoolean(flagKey, false)) {
                // Works only as a null check on sourceResolver, because readDrmProperty is static
                // and does not use the instance.
                this.sourceResolver.getClass();
                widevineId = MediaDrmProperties.readDrmProperty(MediaDrmPropertyReader.INSTANCE);
            }
            String key = (String) com.alvotia.internal.ConfigHolder.identityEndpointName.getValue();
            this.sourceResolver.getClass();
            String androidId = MediaDrmProperties.readDrmProperty(com.alvotia.internal.DrmIdReader.INSTANCE);
            Payload payload = new Payload(androidId, widevineId);
            LoginResult loginResult = new LoginResult(key, payload);
            fetchResult = Results.constructorImpl(loginResult);
        } catch (Throwable thrown) {
            Object failure = ResultKt.createFailure(thrown);
            fetchResult = Results.constructorImpl(failure);
        }
        // Both paths end in this single callback call, so callers must check the result for a
        // failure instead of expecting an exception.
        Object unwrapped = Results.box(fetchResult);
        callback.invoke(unwrapped);
    }
}
