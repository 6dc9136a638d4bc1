package com.alvotia.internal;

import java.util.List;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

/**
 * Endpoint that reports the result of DiffCalculator.computeDifferences under the name from
 * StringRegistry.appListName.
 */
public final class AppListProvider implements Endpoint<List<? extends StringTriple>> {

    public final DiffCalculator source;
    public final t43 lazyValue;

    public AppListProvider(DiffCalculator source) {
        this.source = source;
        this.lazyValue = r53.a(() -> StringRegistry.appListName());
    }

    @Override
    public String getName2() {
        return (String) this.lazyValue.getValue();
    }

    @Override
    public void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object rawResult;
        try {
            f65.a companion = f65.b;
            String valueName = this.getName2();
            rawResult = f65.b(new NamedItems(valueName, this.source.computeDifferences()));
        } catch (Throwable err) {
            f65.a companion = f65.b;
            rawResult = f65.b(i65.a(err));
        }
        callback.invoke(f65.a(rawResult));
    }
}
