package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

/**
 * Source that reports the value read through {@link ProcessFileReader#readFirstMatch()}
 * under a lazily resolved name.
 */
public final class TokenSource implements Responder<String> {

    public final ProcessFileReader provider;
    public final Lazy tokenBName;

    public TokenSource(ProcessFileReader provider) {
        this.provider = provider;
        this.tokenBName = LazyKt.lazy(TokenLoader.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) tokenBName.getValue();
    }

    @Override
    public final void fetch(RequestContext ctx, ResponseCallback cb) {
        Object wrapped;
        try {
            String value = ProcessFileReader.readFirstMatch();
            LazyValue holder = new LazyValue<>(getName(), value, new ResultCallback3(new StringFieldSetter2(value)));
            wrapped = Results.constructorImpl(holder);
        } catch (Throwable t) {
            wrapped = Results.constructorImpl(ResultKt.createFailure(t));
        }
        cb.invoke(Results.box(wrapped));
    }
}
