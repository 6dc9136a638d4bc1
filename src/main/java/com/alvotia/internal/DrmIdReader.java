package com.alvotia.internal;

import android.media.MediaDrm;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class DrmIdReader
extends LambdaBase
implements UnaryFunction {
    public static final DrmIdReader INSTANCE = new DrmIdReader();

    public DrmIdReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object mediaDrm) {
        return ByteCodec.encode(2, ((MediaDrm)mediaDrm).getPropertyByteArray("deviceUniqueId"));
    }
}
