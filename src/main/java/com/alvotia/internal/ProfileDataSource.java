package com.alvotia.internal;

// Конфигурация источника профильных данных
public final class ProfileDataSource implements Collector<SettingsSnapshot> {

    public final StorageStateProvider recordStore;

    public final JsonCodec<SettingsSnapshot> converter;

    public ProfileDataSource(FlowBase flowBase) {
        this.recordStore = new StorageStateProvider(flowBase);
        // Both conversion directions use shared singleton instances.
        this.converter = new JsonCodec<>(ProfileDataToJson.INSTANCE, ProfileDataParser.INSTANCE);
    }

    /**
     * @return новое хранилище для SettingsSnapshot
     */
    @Override
    public final Accumulator<SettingsSnapshot> createStorage() {
        // Each call returns a new accumulator.
        return new NotEqualComparator<>();
    }

    /**
     * @return всегда true, collection enabled
     */
    @Override
    public final boolean isEnabled() {
        // Collection is never switched off by this source.
        return true;
    }

    /**
     * @return конвертер SettingsSnapshot <-> JSON
     */
    @Override
    public final JsonConverter2 getStorage() {
        return this.converter;
    }

    /**
     * @return отправщик результатов
     */
    @Override
    public final Responder getSender() {
        return this.recordStore;
    }
}
