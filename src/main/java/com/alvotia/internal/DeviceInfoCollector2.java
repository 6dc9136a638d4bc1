package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import android.content.Context;


public final class DeviceInfoCollector2 implements Endpoint<DeviceInfoRecord> {

    public final Context context;
    public final PackageInfoProvider store;
    public final Lazy lazyName;
    public final DigestMapper cache;

    public DeviceInfoCollector2(Context context, PackageInfoProvider store) {
        this.context = context;
        this.store = store;
        this.lazyName = LazyKt.lazy(NameProvider.INSTANCE);
        this.cache = new DigestMapper(true);
    }

    @Override
    public final void fetch(RequestContext request, ResponseCallback callback) {
        Object result;
        try {
            PackageDetails packageInfo = store.getOwnPackageInfo();
            TaggedDeviceInfo taggedValue;
            if (packageInfo == null) {
                taggedValue = new TaggedDeviceInfo(getName2(), null);
            } else {
                DeviceInfoRecord cachedRecord = cache.digest(packageInfo);
                DeviceInfoRecord deviceInfo = new DeviceInfoRecord(cachedRecord.dwellTimeMillis,
                        cachedRecord.visitCount,
                        cachedRecord.firstVisitTimestamp,
                        cachedRecord.label,
                        cachedRecord.category,
                        cachedRecord.cluster,
                        this.context.getApplicationInfo().className,
                        cachedRecord.region);
                taggedValue = new TaggedDeviceInfo(getName2(), deviceInfo);
            }
            result = Results.constructorImpl(taggedValue);
        } catch (Throwable throwable) {
            result = Results.constructorImpl(ResultKt.createFailure(throwable));
        }
        callback.invoke(Results.box(result));
    }

    @Override
    public final String getName2() {
        return (String) this.lazyName.getValue();
    }
}
