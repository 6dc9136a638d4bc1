package com.alvotia.internal;

public final class StringStoreFactory2 implements Collector<String> {
    public final TokenProvider2 cache;
    public final StringConverter storage;

    public StringStoreFactory2(final JsonConfig keyCache, final PackageInfoProvider androidPackageService, final HandlerExecutor contextHolder) {
        this.cache = new TokenProvider2(keyCache, androidPackageService, contextHolder);
        this.storage = new StringConverter();
    }

    @Override
    public final Accumulator<String> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.storage;
    }

    @Override
    public final Endpoint getSender() {
        return this.cache;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
