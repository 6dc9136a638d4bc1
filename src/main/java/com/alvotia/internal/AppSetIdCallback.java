package com.alvotia.internal;

import com.google.android.gms.appset.AppSetIdInfo;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class AppSetIdCallback
extends LambdaBase
implements UnaryFunction {
    public final UnaryFunction<NameCount, UnitObject> callback;

    public AppSetIdCallback(ProbeCallback probeCallback) {
        super(1);
        this.callback = probeCallback;
    }

    @Override
    public final Object invoke(Object o) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) o;
        this.callback.invoke(new NameCount(appSetIdInfo.getId(), appSetIdInfo.getScope()));
        return UnitObject.INSTANCE;
    }
}
