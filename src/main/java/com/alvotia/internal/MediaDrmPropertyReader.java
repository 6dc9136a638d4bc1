/*
 * Singleton function that reads one string property from a MediaDrm instance; the property name
 * comes from StringRegistry.propertyNameKey.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.media.MediaDrm;

public final class MediaDrmPropertyReader extends Lambda implements Function1 {

    public static final MediaDrmPropertyReader INSTANCE = new MediaDrmPropertyReader();

    public MediaDrmPropertyReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object mediaDrm) {
        // An argument that is not a MediaDrm throws ClassCastException, and exceptions from
        // getPropertyString propagate to the caller.
        return ((MediaDrm) mediaDrm).getPropertyString(
                (String) StringRegistry.propertyNameKey.getValue());
    }
}
