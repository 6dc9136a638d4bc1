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
        Object obj;
        try {
            StorageInfo storageInfo2 = this.storageInfo;
            storageInfo2.getClass();
            Long externalCreationTime = StorageInfo.getExternalCreationTime();
            StorageInfo storageInfo3 = this.storageInfo;
            storageInfo3.getClass();
            Long downloadCacheCreationTime = StorageInfo.getDownloadCacheCreationTime();
            StorageInfo storageInfo4 = this.storageInfo;
            storageInfo4.getClass();
            boolean mounted = Intrinsics.areEqual("mounted", Environment.getExternalStorageState());
            StorageInfo storageInfo5 = this.storageInfo;
            storageInfo5.getClass();
            Boolean isExternalEmulated = StorageInfo.isExternalEmulated();
            StorageInfo storageInfo6 = this.storageInfo;
            storageInfo6.getClass();
            Boolean externalDirExists = StorageInfo.externalDirExists();
            StorageInfo storageInfo7 = this.storageInfo;
            storageInfo7.getClass();
            Long totalBytes = StorageInfo.getTotalBytes();
            StorageInfo storageInfo8 = this.storageInfo;
            storageInfo8.getClass();
            SettingsSnapshot snapshot = new SettingsSnapshot(mounted, isExternalEmulated, externalCreationTime, downloadCacheCreationTime, externalDirExists, totalBytes, StorageInfo.getAvailableBytes());
            String storageName = (String) ConfigHolder.storageKeyName.getValue();
            obj = Results.constructorImpl(new TaggedValue(storageName, snapshot));
        } catch (Throwable th) {
            obj = Results.constructorImpl(ResultKt.createFailure(th));
        }
        listener.invoke(Results.box(obj));
    }
}
