package com.alvotia.internal;

import android.media.MediaDrm;

import java.util.UUID;

import unnamed.xz1;

public final class MediaDrmProperties {

    public static final UUID widevineUuid = new UUID(
            -1301668207276963122L,
            -6645017420763422227L
    );

    public static String readDrmProperty(xz1 reader) {
        MediaDrm mediaDrm = null;

        try {
            mediaDrm = new MediaDrm(widevineUuid);
            String value = (String) reader.invoke(mediaDrm);

            // close() replaces release() from API 28 on
            try {
                if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
                    mediaDrm.close();
                } else {
                    mediaDrm.release();
                }
            } catch (Throwable ignored) {
            }

            return value;
        } catch (Throwable t) {
            try {
                if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
                    if (mediaDrm != null) {
                        mediaDrm.close();
                    }
                } else if (mediaDrm != null) {
                    mediaDrm.release();
                }
            } catch (Throwable ignored) {
            }
        }

        return null;
    }
}
