package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class ConsumerAdapter extends LambdaBase implements UnaryFunction {

    public final UnaryFunction<PayloadData, UnitObject> callback;

    public ConsumerAdapter(UnaryFunction<? super PayloadData, UnitObject> unaryFunction) {
        super(1);
        this.callback = (UnaryFunction<PayloadData, UnitObject>) unaryFunction;
    }

    /**
     * Any non-PayloadData argument fails with ClassCastException. The callback's own result is
     * dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke((PayloadData) obj);
        return UnitObject.INSTANCE;
    }
}
