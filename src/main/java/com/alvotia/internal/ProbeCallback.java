package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.Result3;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Wraps a NameCount in a successful Result3 carrying an EventRecord2, tagged with the provider's
 * name.
 */
public final class ProbeCallback extends LambdaBase implements UnaryFunction {
    public final UnaryFunction<Result3<? extends ValueHolder<NameCount>>, UnitObject> callback;
    public final GuardedNameProvider nameProvider;

    public ProbeCallback(ResponseCallback p0, GuardedNameProvider p1) {
        super(1);
        this.callback = (UnaryFunction<Result3<? extends ValueHolder<NameCount>>, UnitObject>) (UnaryFunction) p0;
        this.nameProvider = p1;
    }

    @Override
    public final Object invoke(Object p0) {
        NameCount p02 = (NameCount) p0;
        UnaryFunction function = this.callback;
        Result3.Companion companion = Result3.COMPANION;
        // The name is read at each invocation, not at construction, so it reflects the provider's
        // state at delivery time.
        function.invoke(Result3.box(Result3.create(new EventRecord2(this.nameProvider.getName(), p02))));
        return UnitObject.INSTANCE;
    }
}
