package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class ProcessExitReasonCollector {
    public static final String exitInfoFlagKey = (String) ConfigHolder.exitInfoFlagKeyValue.getValue();
    public final ActivityManager activityManager;
    public final MemoryInfoMapper exitReasonBuffer;
    public final Context context;
    public final JsonConfig preferences;

    public ProcessExitReasonCollector(Context context, JsonConfig preferences) {
        this.context = context;
        this.preferences = preferences;
        Object service = context.getSystemService("activity");
        this.activityManager = (ActivityManager) service;
        this.exitReasonBuffer = new MemoryInfoMapper();
    }

    public final ArrayList<ExitRecord2> collectExitReasons() {
        // Historical exit reasons are only available from API level 30 on.
        if (!DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.R, 0, 2)) {
            return null;
        } else {
            boolean enabled = this.preferences.getBoolean(exitInfoFlagKey, true);
            ExitInfoMapper mapper = new ExitInfoMapper(enabled);
            String packageName = this.context.getPackageName();
            List<ApplicationExitInfo> result = this.activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
            ArrayList<ExitRecord2> records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
            for (ApplicationExitInfo info : result) {
                ExitRecord2 record = mapper.toExitRecord(info);
                records.add(record);
            }
            return records;
        }
    }
}
