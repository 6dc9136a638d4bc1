package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import android.media.MediaDrm;
import android.os.Build;

import java.util.UUID;

public final class MediaDrmProperties {

    public static final UUID widevineUuid = new UUID(
            -1301668207276963122L,
            -6645017420763422227L
    );

    public static String readDrmProperty(Function1 reader) {
        MediaDrm mediaDrm = null;

        try {
            mediaDrm = new MediaDrm(widevineUuid);
            String value = (String) reader.invoke(mediaDrm);

            // close() replaces release() from API 28 on
            try {
                if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
                    mediaDrm.close();
                } else {
                    mediaDrm.release();
                }
            } catch (Throwable ignored) {
            }

            return value;
        } catch (Throwable t) {
            try {
                if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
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
