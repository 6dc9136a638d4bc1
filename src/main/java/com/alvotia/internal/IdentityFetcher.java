package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

/**
 * Reports device identifiers under a configured key. The callback runs on both paths: any
 * Throwable thrown while building the payload is wrapped with i65.a and passed on.
 */
public final class IdentityFetcher implements Endpoint<Payload> {
    public static final String flagKey;
    public final MediaDrmProperties sourceResolver;
    public final JsonConfig preferences;
    public final t43 lazyName;

    static {
        flagKey = (String) com.alvotia.internal.ConfigHolder.identityFlagKey.getValue();
    }

    public IdentityFetcher(MediaDrmProperties sourceResolver, JsonConfig preferences) {
        this.sourceResolver = sourceResolver;
        this.preferences = preferences;
        this.lazyName = r53.a(LazyValueSupplier.instance);
    }

    @Override
    public String getName() {
        return (String) this.lazyName.getValue();
    }

    @Override
    public void fetch(RequestContext request, ResponseCallback callback) {
        Object fetchResult;
        try {
            f65.a companion = f65.b;
            String widevineId = null;
            // The second identifier is read only when the stored flag is true. The flag defaults
            // to false, so otherwise the payload carries null for it.
            if (this.preferences.getBoolean(flagKey, false)) {
                this.sourceResolver.getClass();
                widevineId = MediaDrmProperties.readDrmProperty(MediaDrmPropertyReader.INSTANCE);
            }
            String key = (String) com.alvotia.internal.ConfigHolder.identityEndpointName.getValue();
            this.sourceResolver.getClass();
            String androidId = MediaDrmProperties.readDrmProperty(com.alvotia.internal.DrmIdReader.INSTANCE);
            Payload payload = new Payload(androidId, widevineId);
            LoginResult loginResult = new LoginResult(key, payload);
            fetchResult = f65.b(loginResult);
        } catch (Throwable thrown) {
            f65.a companion2 = f65.b;
            Object failure = i65.a(thrown);
            fetchResult = f65.b(failure);
        }
        Object unwrapped = f65.a(fetchResult);
        callback.invoke(unwrapped);
    }
}
