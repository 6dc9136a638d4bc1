package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import java.util.ArrayList;
import java.util.List;

public final class FeatureCollector implements Responder<List<? extends DeviceStatus>> {
    public static final String featureKeyA = (String) ConfigHolder.typeSixFlagKey.getValue();
    
    public static final String featureKeyB = (String) ConfigHolder.typeFiveFlagKey.getValue();
    
    public static final String featureKeyC = (String) ConfigHolder.typeFourFlagKey.getValue();
    
    public static final String featureKeyD = (String) ConfigHolder.typeSevenFlagKey.getValue();

    public final JsonConfig scope;

    public final EventFilter store;

    public final HandlerScheduler callbackHolder;

    public final Lazy lazyValue;

    public FeatureCollector(JsonConfig json, EventFilter filter, HandlerExecutor executor) {
        scope = json;
        store = filter;
        callbackHolder = executor;
        lazyValue = LazyKt.lazy(IdSupplier.instance);
    }

    public final ArrayList getEnabledFeatures() {
        ArrayList<Integer> features = new ArrayList<>();
        if (scope.getBoolean(featureKeyA, true)) {
            features.add(6);
        }
        if (scope.getBoolean(featureKeyB, true)) {
            features.add(5);
        }
        if (scope.getBoolean(featureKeyC, true)) {
            features.add(4);
        }
        if (scope.getBoolean(featureKeyD, true)) {
            features.add(7);
        }
        return features;
    }

    @Override
        public final String getName2() {
            return (String) lazyValue.getValue();
        }

    @Override
        public final void fetch(RequestContext ctx, ResponseCallback callback) {
            Function1 callback2 = callback;
            Function1 xz = callback2;
            callbackHolder.post(() -> {
                Object a;
                try {
                    a = Results.constructorImpl(new NamedEventList(this.getName2(), this.store.filterRecent(this.getEnabledFeatures())));
                } catch (Throwable e1) {
                    a = Results.constructorImpl(ResultKt.createFailure(e1));
                }
                xz.invoke(Results.box(a));
            });
        }
}
