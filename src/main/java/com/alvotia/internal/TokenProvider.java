/*
 * Acts as an Endpoint that reports an advertising-id string under a lazily resolved name. fetch
 * refreshes the PlayServicesChecker's cache when it has expired and reads the cached value. It
 * returns that value in a LazyValue together with a ResultCallback3 around a NameSetter built from
 * it. Any Throwable becomes a failure result.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

public final class TokenProvider implements Endpoint<String> {

    public final PlayServicesChecker source;
    public final Lazy lazyToken;

    public TokenProvider(PlayServicesChecker idResolver) {
        this.source = idResolver;
        this.lazyToken = LazyKt.lazy(() -> (String) StringRegistry.advertisingIdName.getValue());
    }

    @Override
    public String getName2() {
        return (String) this.lazyToken.getValue();
    }

    @Override
    public void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object rawResult;
        try {
            PlayServicesChecker src = this.source;
            String token;
            // Locking the checker makes the expiry check, the refresh and the read one step among
            // callers that lock the same object, so two fetches never query at once.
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
            rawResult = Results.constructorImpl(new LazyValue<String>(tokenName, token, wrapped));
        } catch (Throwable err) {
            rawResult = Results.constructorImpl(ResultKt.createFailure(err));
        }
        callback.invoke(Results.box(rawResult));
    }
}
