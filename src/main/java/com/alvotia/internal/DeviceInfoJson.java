package com.alvotia.internal;

import org.json.JSONObject;

public final class DeviceInfoJson {
    public static final String startTimeKey;
    public static final String endTimeKey;
    public static final String batteryLevelKey;
    public static final String batteryStatusKey;
    public static final String uptimeKey;
    public static final String carrierNameKey;
    public static final String networkTypeKey;
    public static final String isChargingKey;
    public static final String buildIdKey;

    static {
        startTimeKey = StringDecoder.decryptToString(new byte[]{});

        endTimeKey = StringDecoder.decryptToString(new byte[]{});

        batteryLevelKey = StringDecoder.decryptToString(new byte[]{});

        batteryStatusKey = StringDecoder.decryptToString(new byte[]{});

        uptimeKey = StringDecoder.decryptToString(new byte[]{});

        carrierNameKey = StringDecoder.decryptToString(new byte[]{});

        networkTypeKey = StringDecoder.decryptToString(new byte[]{});

        isChargingKey = StringDecoder.decryptToString(new byte[]{});

        buildIdKey = StringDecoder.decryptToString(new byte[]{});
    }

    public static JSONObject toJson(final DeviceStatus status) {
        try {
            final JSONObject payloadDeviceStatus = new JSONObject();

            payloadDeviceStatus.put(startTimeKey, status.startTime);
            payloadDeviceStatus.put(endTimeKey, status.endTime);
            payloadDeviceStatus.put(batteryLevelKey, status.batteryLevel);
            payloadDeviceStatus.put(batteryStatusKey, status.batteryStatus);
            payloadDeviceStatus.put(uptimeKey, status.uptime);

            String carrierName = status.carrierName;
            if (carrierName != null) {
                payloadDeviceStatus.put(carrierNameKey, carrierName);
            }

            String networkType = status.networkType;
            if (networkType != null) {
                payloadDeviceStatus.put(networkTypeKey, networkType);
            }

            Boolean isCharging = status.isCharging;
            if (isCharging != null) {
                payloadDeviceStatus.put(isChargingKey, isCharging.booleanValue());
            }

            String buildId = status.buildId;
            if (buildId != null) {
                payloadDeviceStatus.put(buildIdKey, buildId);
            }

            return payloadDeviceStatus;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
