package com.alvotia.internal;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;

/**
 * Wraps a NameCount in a successful Result carrying an EventRecord2, tagged with the provider's
 * name.
 */
public final class ProbeCallback extends Lambda implements Function1 {
    public final Function1<Result<? extends ValueHolder<NameCount>>, Unit> callback;
    public final GuardedNameProvider nameProvider;

    public ProbeCallback(ResponseCallback p0, GuardedNameProvider p1) {
        super(1);
        this.callback = (Function1<Result<? extends ValueHolder<NameCount>>, Unit>) (Function1) p0;
        this.nameProvider = p1;
    }

    @Override
    public final Object invoke(Object p0) {
        NameCount p02 = (NameCount) p0;
        Function1 function = this.callback;
        Result.Companion companion = Result.Companion;
        // The name is read at each invocation, not at construction, so it reflects the provider's
        // state at delivery time.
        function.invoke(Results.box(Results.constructorImpl(new TaggedStringValue(this.nameProvider.getName2(), p02))));
        return Unit.INSTANCE;
    }
}
