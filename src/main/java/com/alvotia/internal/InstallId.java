package com.alvotia.internal;

import java.util.UUID;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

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
            Result3.Companion companion = Result3.companion;
            String id = getName2();
            String value = sessionUuid;
            DefaultStateReset onError = DefaultStateReset.INSTANCE;
            // On success the value is wrapped together with DefaultStateReset as its result
            // callback. Errors still reach the callback as a failure value.
            LazyValue<String> success = new LazyValue<String>(id, value, new ResultCallback3(onError));
            res = Result3.success(success);
        } catch (Throwable err) {
            Result3.Companion companion = Result3.companion;
            Throwable e = err;
            res = Result3.success(ResultUtils.createFailure(e));
        }

        callback.invoke(Result3.value(res));
    }
}
