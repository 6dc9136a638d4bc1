package com.alvotia.internal;

import android.app.ActivityManager;
import android.os.Build;

// Конвертер для MemoryInfo
// Входные данные -- ActivityManager.MemoryInfo
// Выходные данные -- пара Long: общий объём памяти и заявленный объём памяти (если поддерживается версией ОС)
public final class MemoryInfoMapper implements JsonConverter {

    public static LongPair mapMemoryInfo(ActivityManager.MemoryInfo info) {

        // advertisedMem exists on MemoryInfo only from API level 34. Outside the checked range it
        // stays null.
        Long advertisedMem = null;

        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, 0, 2))
            advertisedMem = info.advertisedMem;

        return new LongPair(info.totalMem, advertisedMem);
    }

    @Override
    public final Object map(Object from) {
        // Input must be an ActivityManager.MemoryInfo; anything else throws ClassCastException.
        return MemoryInfoMapper.mapMemoryInfo((ActivityManager.MemoryInfo) from);
    }
}
