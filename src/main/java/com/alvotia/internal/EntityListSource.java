package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.List;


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
            SensorScanner scanner = this.source;
            wrap = Results.constructorImpl(new ItemListAttribute(StringRegistry.sensorListName(), scanner.getSensors()));
        } catch (Throwable e) {
            wrap = Results.constructorImpl(ResultKt.createFailure(e));
        }
        callback.invoke(Results.box(wrap));
    }
}
