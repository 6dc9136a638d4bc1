package com.alvotia.internal;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Maps a battery status {@link Intent} into a {@link BatteryState}.
 */
public final class BatteryStatusMapper implements JsonConverter {

    @Override
    public final Object convert(Object intent) {
        return fromIntent((Intent) intent);
    }

    public static BatteryState fromIntent(final Intent it) {
        boolean present = it.getBooleanExtra(
                "present",
                false
        );
        int status = it.getIntExtra(
                "status",
                -1
        );
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        int plugged = it.getIntExtra(
                "plugged",
                0
        );
        int health = it.getIntExtra(
                "health",
                0
        );
        int level = it.getIntExtra(
                "level",
                -1
        );
        int scale = it.getIntExtra(
                "scale",
                -1
        );
        int temperatureRaw = it.getIntExtra(
                "temperature",
                0
        );
        int voltage = it.getIntExtra(
                "voltage",
                0
        );
        String technology = it.getStringExtra("technology");
        Integer cycleCount = null;
        if (DeviceInfo.isSdkInRange(
                DeviceInfo.INSTANCE,
                Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
                0,
                2
        )) {
            cycleCount = Integer.valueOf(it.getIntExtra("android.os.extra.CYCLE_COUNT", 0));
        }
        return new BatteryState(present, charging, plugged, health, level, scale, (double) temperatureRaw / 10.0d, voltage, technology, cycleCount);
    }
}
