/*
 * An Endpoint that reads the system memory state through its provider's ActivityManager and
 * converts it to a LongPair. It passes the callback a Result holding that value under this
 * collector's lazily resolved name.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import android.app.ActivityManager;


public final class MemoryInfoCollector implements Endpoint<LongPair> {

    public final ProcessExitReasonCollector provider;
    public final Lazy nameHolder$delegate;

    @Override
    public final String getName() {
        Lazy nameHolder = this.nameHolder$delegate;
        return (String) nameHolder.getValue();
    }

    @Override
    public final void fetch(RequestContext context, ResponseCallback callback) {
        Object outcome;

        // Only a failure outside the inner try becomes a failure Result, for instance if the lazy
        // name cannot be computed. Problems reading memory are absorbed below.
        try {
            String name = this.getName();
            ProcessExitReasonCollector provider = this.provider;
            LongPair memoryInfo = null;
            try {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                provider.activityManager.getMemoryInfo(info);
                memoryInfo = MemoryInfoConverter.convert(info);
            } catch (Throwable e) {
                // the memory state is optional and stays null when it can't be read
            }
            // Success is reported even when memoryInfo is null, so consumers must accept a named
            // entry with no value.
            outcome = Results.constructorImpl(new NamedValue3(name, memoryInfo));
        } catch (Throwable ex) {
            outcome = Results.constructorImpl(ResultKt.createFailure(ex));
        }
        outcome = Results.box(outcome);
        callback.invoke(outcome);
    }

    public MemoryInfoCollector(ProcessExitReasonCollector provider) {
        super();
        this.provider = provider;
        this.nameHolder$delegate = LazyKt.lazy(MemoryNameSupplier.INSTANCE);
    }
}
