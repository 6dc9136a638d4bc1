package com.alvotia.internal;

import java.util.List;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class EntityListSource implements Responder<List<? extends StringPair>> {
    public final SensorScanner source;
    public final Lazy nameLazy;

    public EntityListSource(SensorScanner source) {
        this.source = source;
        this.nameLazy = LazyKt.lazy(EntityListSourceLazyValue.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) this.nameLazy.getValue();
    }

    /**
     * Tags the sensor list with the registry name. A throw from getSensors becomes a failure
     * result, and the callback runs exactly once.
     */
    @Override
    public final void fetch(RequestContext ctx, ResponseCallback callback) {
        Object wrap;
        try {
            Result3.Companion companion = Result3.companion;
            SensorScanner scanner = this.source;
            wrap = Result3.wrap(new ItemListAttribute(StringRegistry.sensorListName(), scanner.getSensors()));
        } catch (Throwable e) {
            Result3.Companion companion2 = Result3.companion;
            wrap = Result3.wrap(ResultUtils.createFailure(e));
        }
        callback.invoke(Result3.unwrap(wrap));
    }
}
