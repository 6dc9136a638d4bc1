package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import java.util.List;

import unnamed.MathUtils;

/**
 * Reports the first entries of the scanned list, limited to the
 * configured {@code count}; nothing when the count is not positive.
 */
public final class SubsetListTask implements Endpoint<ListFlagHolder> {
    public final JsonConfig prefs;
    public final PackageScanner cache;
    public final Lazy keyLazy;
    public static final String optKey = (String)StringConstants.optKeyName.getValue();

    public SubsetListTask(JsonConfig prefs, PackageScanner cache) {
        this.prefs = prefs;
        this.cache = cache;
        this.keyLazy = LazyKt.lazy((KeyLoader)KeyLoader.INSTANCE);
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object result;
        Result.Companion companion;
        try {
            companion = Result.Companion;
            int amount = prefs.json.get().optInt(optKey , 0);
            ValueEntry entry;
            if (amount <= 0){
                entry = new ValueEntry(getName2(), null);
            } else {
                ListFlagHolder listFlag = null;
                try {
                    // Refresh the cached scan when it has expired.
                    if (cache.cachedResult.isExpired()) {
                        cache.cachedResult.set(cache.scan());
                    }
                    listFlag = cache.cachedResult.value;
                } catch (Throwable ignored) {
                }
                List<ProfileSettings> settingsList = null;
                if(listFlag != null){
                    settingsList = listFlag.items;
                }
                List<ProfileSettings> subset = null;

                if(settingsList != null){
                    int min = MathUtils.min(amount, settingsList.size());
                    subset = settingsList.subList(0, min);
                }
                Boolean flag = null;

                if(listFlag  != null){
                    flag = listFlag.flag;
                }
                ListFlagHolder flagHolder = new ListFlagHolder(subset, flag);
                entry = new ValueEntry(getName2(), flagHolder);
            }
            result = Results.constructorImpl(entry);
        } catch (Throwable error) {
            result = Results.constructorImpl(ResultKt.createFailure(error));
        }
        callback.invoke(Results.box(result));
    }

    @Override
    public final String getName2() {
        return (String)keyLazy.getValue();
    }

    public static final class KeyLoader extends Lambda implements Function0 {
        public static final KeyLoader INSTANCE = new KeyLoader();
        public KeyLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (String) StringConstants.prefsName.getValue();
        }
    }
}
