/*
 * Function that takes a MediaDrm, reads its deviceUniqueId byte-array property, and returns
 * ByteCodec.encode of it with 2 as the first argument; exceptions from the DRM call reach the
 * caller.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.media.MediaDrm;

public final class DrmIdReader
extends Lambda
implements Function1 {
    public static final DrmIdReader INSTANCE = new DrmIdReader();

    public DrmIdReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object mediaDrm) {
        return ByteCodec.encode(2, ((MediaDrm)mediaDrm).getPropertyByteArray("deviceUniqueId"));
    }
}
