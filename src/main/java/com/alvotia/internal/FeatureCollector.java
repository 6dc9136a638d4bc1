package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;
import unnamed.xz1;

public final class FeatureCollector implements Responder<List<? extends DeviceStatus>> {
    public static final String featureKeyA = (String) ConfigHolder.typeSixFlagKey.getValue();
    
    public static final String featureKeyB = (String) ConfigHolder.typeFiveFlagKey.getValue();
    
    public static final String featureKeyC = (String) ConfigHolder.typeFourFlagKey.getValue();
    
    public static final String featureKeyD = (String) ConfigHolder.typeSevenFlagKey.getValue();

    public final JsonConfig scope;

    public final EventFilter store;

    public final HandlerScheduler callbackHolder;

    public final t43 lazyValue;

    public FeatureCollector(JsonConfig json, EventFilter filter, HandlerExecutor executor) {
        scope = json;
        store = filter;
        callbackHolder = executor;
        lazyValue = r53.a(IdSupplier.instance);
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
            xz1 callback2 = callback;
            xz1 xz = callback2;
            callbackHolder.post(() -> {
                Object a;
                try {
                    f65.a b = f65.b;
                    a = f65.b(new NamedEventList(this.getName2(), this.store.filterRecent(this.getEnabledFeatures())));
                } catch (Throwable e1) {
                    f65.a b = f65.b;
                    a = f65.b(i65.a(e1));
                }
                xz.invoke(f65.a(a));
            });
        }
}
