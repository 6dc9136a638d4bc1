package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Results;
import android.os.Environment;


public final class StorageStateProvider implements Endpoint<SettingsSnapshot> {
    public final StorageInfo storageInfo;
    public final Lazy storageKey;

    public StorageStateProvider(StorageInfo storageInfo) {
        this.storageInfo = storageInfo;
        this.storageKey = LazyKt.lazy(StorageKeyLookup.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) this.storageKey.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback listener) {
        Object result;
        try {
            this.storageInfo.getClass();
            Long externalCreationTime = StorageInfo.getExternalCreationTime();
            this.storageInfo.getClass();
            Long downloadCacheCreationTime = StorageInfo.getDownloadCacheCreationTime();
            this.storageInfo.getClass();
            boolean mounted = Intrinsics.areEqual("mounted", Environment.getExternalStorageState());
            this.storageInfo.getClass();
            Boolean isExternalEmulated = StorageInfo.isExternalEmulated();
            this.storageInfo.getClass();
            Boolean externalDirExists = StorageInfo.externalDirExists();
            this.storageInfo.getClass();
            Long totalBytes = StorageInfo.getTotalBytes();
            this.storageInfo.getClass();
            SettingsSnapshot snapshot = new SettingsSnapshot(mounted, isExternalEmulated, externalCreationTime, downloadCacheCreationTime, externalDirExists, totalBytes, StorageInfo.getAvailableBytes());
            String storageName = (String) ConfigHolder.storageKeyName.getValue();
            result = Results.constructorImpl(new TaggedValue(storageName, snapshot));
        } catch (Throwable th) {
            result = Results.constructorImpl(ResultKt.createFailure(th));
        }
        listener.invoke(Results.box(result));
    }
}
