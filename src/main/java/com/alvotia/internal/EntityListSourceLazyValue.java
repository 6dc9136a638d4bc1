package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EntityListSourceLazyValue extends Lambda implements Function0 {

    public static final EntityListSourceLazyValue INSTANCE;

    static {
        EntityListSourceLazyValue entityListSourceLazyValue = new EntityListSourceLazyValue();
        INSTANCE = entityListSourceLazyValue;
    }

    public EntityListSourceLazyValue() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String name = StringRegistry.sensorListName();
        return name;
    }
}
