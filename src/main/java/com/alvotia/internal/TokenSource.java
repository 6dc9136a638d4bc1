package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

/**
 * Source that reports the value read through {@link ProcessFileReader#readFirstMatch()}
 * under a lazily resolved name.
 */
public final class TokenSource implements Responder<String> {

    public final ProcessFileReader provider;
    public final t43 tokenBName;

    public TokenSource(ProcessFileReader provider) {
        this.provider = provider;
        this.tokenBName = r53.a(TokenLoader.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) tokenBName.getValue();
    }

    @Override
    public final void fetch(RequestContext ctx, ResponseCallback cb) {
        Object wrapped;
        try {
            f65.a rx = f65.b;
            String value = ProcessFileReader.readFirstMatch();
            LazyValue holder = new LazyValue<>(getName(), value, new ResultCallback3(new StringFieldSetter2(value)));
            wrapped = f65.b(holder);
        } catch (Throwable t) {
            f65.a rx2 = f65.b;
            wrapped = f65.b(i65.a(t));
        }
        cb.invoke(f65.a(wrapped));
    }
}
