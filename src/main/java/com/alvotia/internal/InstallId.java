package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.UUID;


/**
 * The value is a random UUID made once when the class loads. Every fetch in one process returns
 * the same value, and a new process gets a new one.
 */
public final class InstallId implements Responder<String> {
    public final Lazy idLazy;
    public static final String sessionUuid = UUID.randomUUID().toString();

    public InstallId() {
        this.idLazy = LazyKt.lazy(StringProvider.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) idLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext ctx, ResponseCallback callback) {
        Object res;
        try {
            String id = getName2();
            String value = sessionUuid;
            DefaultStateReset onError = DefaultStateReset.INSTANCE;
            // On success the value is wrapped together with DefaultStateReset as its result
            // callback. Errors still reach the callback as a failure value.
            LazyValue<String> success = new LazyValue<String>(id, value, new ResultCallback3(onError));
            res = Results.constructorImpl(success);
        } catch (Throwable err) {
            Throwable e = err;
            res = Results.constructorImpl(ResultKt.createFailure(e));
        }

        callback.invoke(Results.box(res));
    }
}
