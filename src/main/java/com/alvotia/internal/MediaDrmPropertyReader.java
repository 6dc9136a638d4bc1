package com.alvotia.internal;

import android.media.MediaDrm;

import unnamed.g43;
import unnamed.xz1;

public final class MediaDrmPropertyReader extends g43 implements xz1 {

    public static final MediaDrmPropertyReader INSTANCE = new MediaDrmPropertyReader();

    public MediaDrmPropertyReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object mediaDrm) {
        return ((MediaDrm) mediaDrm).getPropertyString(
                (String) StringRegistry.propertyNameKey.getValue());
    }
}
