package com.alvotia.internal;

import java.util.List;
import kotlin.Unit;
import org.json.JSONException;

/**
 * When one collector's value is collected and sent: its remote config (enabled, interval, the
 * events that trigger it) and the last value and time it was sent, kept in the encrypted
 * preferences under the two keys UrlBuilder makes from the collector's name.
 */
public final class PolicyGate<T> {
    public final String key;
    public final Accumulator<T> accumulator;
    public final JsonConverter2<T> processor;
    public final RemoteConfigs configs;
    public final TimeUtils clock;
    public final UrlBuilder keys;

    public PolicyGate(String key, Accumulator<T> accumulator, JsonConverter2<T> processor, RemoteConfigs configs, TimeUtils clock, UrlBuilder keys) {
        this.key = key;
        this.accumulator = accumulator;
        this.processor = processor;
        this.configs = configs;
        this.clock = clock;
        this.keys = keys;
    }

    /** The collector is on in the remote config (or its defaults). */
    public final boolean isRequired() {
        CacheConfig config = this.configs.loadConfig(this.key);
        return config != null && config.enabled;
    }

    /** Nothing was sent yet, so the first value goes out whatever the interval. */
    public final boolean isSuppressed() {
        return EncryptedPrefs.readLong(this.keys.secondaryUrl) == null;
    }

    /** The configured interval has passed since the last send (or the clock went back). */
    public final boolean isDue() {
        CacheConfig config = this.configs.loadConfig(this.key);
        Long last = EncryptedPrefs.readLong(this.keys.secondaryUrl);
        long now = System.currentTimeMillis();
        return config != null && (last == null || now < last || now - last >= config.timestampMillis);
    }

    /** One of the events in this run is one the config names as a trigger. */
    public final boolean hasFrequencyMatch(List<EventType> items) {
        CacheConfig config = this.configs.loadConfig(this.key);
        if (config == null || config.tags == null || items == null) {
            return false;
        }
        for (EventType item : items) {
            if (config.tags.contains(item.getLabel())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The action for a collected value: it fills the value into the payload, and once sent keeps
     * it and the time as the last ones sent.
     */
    public final ScheduledAction evaluate(ValueHolder<T> lease, List<EventType> items) throws JSONException {
        T value = lease.getValue();
        String stored = EncryptedPrefs.readDecrypted(this.keys.primaryUrl);
        boolean changed = stored == null || this.accumulator.isDifferent(this.processor.fromJson(stored), value);
        SensorFlags flags = new SensorFlags(isSuppressed(), isDue(), hasFrequencyMatch(items), changed);
        return new ScheduledAction(this.key, flags, () -> {
            try {
                EncryptedPrefs.writeValue(this.keys.primaryUrl, value != null ? this.processor.toJson(value) : null);
            } catch (JSONException e) {
                EncryptedPrefs.removeKey(this.keys.primaryUrl);
            }
            EncryptedPrefs.writeValue(this.keys.secondaryUrl, System.currentTimeMillis());
            return Unit.INSTANCE;
        }, payload -> {
            lease.setCallback(payload);
            return Unit.INSTANCE;
        });
    }
}
