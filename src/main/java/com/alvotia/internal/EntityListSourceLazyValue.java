package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class EntityListSourceLazyValue extends LambdaBase implements VoidCallback {

    public static final EntityListSourceLazyValue INSTANCE;

    static {
        EntityListSourceLazyValue entityListSourceLazyValue = new EntityListSourceLazyValue();
        INSTANCE = entityListSourceLazyValue;
    }

    public EntityListSourceLazyValue() {
        super(0);
    }

    @Override // unnamed.VoidCallback
    public final Object invoke() {
        String name = StringRegistry.sensorListName();
        return name;
    }
}
