/*
 * Bridges a one-argument Kotlin callback. Each NameCount it receives is paired, inside a
 * TaggedStringValue, with the name read from GuardedNameProvider at call time, then forwarded as a
 * successful boxed Result.
 */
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

    public ProbeCallback(ResponseCallback callback, GuardedNameProvider nameProvider) {
        super(1);
        this.callback = (Function1<Result<? extends ValueHolder<NameCount>>, Unit>) (Function1) callback;
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object invoke(Object value) {
        NameCount nameCount = (NameCount) value;
        Function1 function = this.callback;
        // getName2 is read on every invocation, not at construction, so a later name change shows
        // up in later results.
        function.invoke(Results.box(Results.constructorImpl(new TaggedStringValue(this.nameProvider.getName2(), nameCount))));
        return Unit.INSTANCE;
    }
}
