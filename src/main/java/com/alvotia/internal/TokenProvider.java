package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

/**
 * Endpoint that reports the cached advertising id under the name from
 * StringRegistry.advertisingIdName.
 */
public final class TokenProvider implements Endpoint<String> {

    public final PlayServicesChecker source;
    public final t43 lazyToken;

    public TokenProvider(PlayServicesChecker idResolver) {
        this.source = idResolver;
        this.lazyToken = r53.a(() -> (String) StringRegistry.advertisingIdName.getValue());
    }

    @Override
    public String getName2() {
        return (String) this.lazyToken.getValue();
    }

    @Override
    public void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object rawResult;
        try {
            f65.a companion = f65.b;
            PlayServicesChecker src = this.source;
            String token;
            // The expiry check, the refresh and the read share one lock on the checker. Concurrent
            // fetches then see a single refreshed value and never query twice for the same expiry.
            synchronized (src) {
                if (src.advertisingIdCache.isExpired()) {
                    String adId = src.queryAdvertisingId();
                    src.advertisingIdCache.update(adId);
                }
                token = src.advertisingIdCache.value;
            }
            String tokenName = this.getName2();
            NameSetter setter = new NameSetter(token);
            ResultCallback3 wrapped = new ResultCallback3(setter);
            rawResult = f65.b(new LazyValue<String>(tokenName, token, wrapped));
        } catch (Throwable err) {
            f65.a companion = f65.b;
            rawResult = f65.b(i65.a(err));
        }
        callback.invoke(f65.a(rawResult));
    }
}
