package com.alvotia.internal;

public final class StringComponentProvider implements Collector<String> {
    public final StringConverter storage;
    public final BootCountProvider stringSource;

    public StringComponentProvider(SettingsReader settingsReader) {
        this.stringSource = new BootCountProvider(settingsReader);
        this.storage = new StringConverter();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.storage;
    }

    @Override
    public final Responder getSender() {
        return this.stringSource;
    }

    @Override
    public final Accumulator<String> createStorage() {
        return new NotEqualComparator<>();
    }
}
