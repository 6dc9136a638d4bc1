/*
 * Acts as an Endpoint whose value is a list of StringTriple entries, published under a name
 * resolved once from StringRegistry. fetch pairs that name with the DiffCalculator's differences
 * in a NamedItems success result. Any Throwable becomes a failure result instead, and the callback
 * receives the boxed result either way.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.List;

public final class AppListProvider implements Endpoint<List<? extends StringTriple>> {

    public final DiffCalculator source;
    public final Lazy lazyValue;

    public AppListProvider(DiffCalculator source) {
        this.source = source;
        this.lazyValue = LazyKt.lazy(() -> StringRegistry.appListName());
    }

    @Override
    public String getName2() {
        return (String) this.lazyValue.getValue();
    }

    @Override
    public void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object rawResult;
        try {
            String valueName = this.getName2();
            rawResult = Results.constructorImpl(new NamedItems(valueName, this.source.computeDifferences()));
        } catch (Throwable err) {
            rawResult = Results.constructorImpl(ResultKt.createFailure(err));
        }
        callback.invoke(Results.box(rawResult));
    }
}
