package com.alvotia.internal;

import java.util.LinkedHashMap;

public final class LinkedRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public LinkedRegistry() {
        super();
    }
}
