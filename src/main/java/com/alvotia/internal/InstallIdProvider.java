package com.alvotia.internal;

import java.util.Locale;
import java.util.UUID;

import unnamed.f65;
import unnamed.hy5;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

/**
 * Endpoint that reports a per-install id, created once and then persisted in EncryptedPrefs.
 */
public final class InstallIdProvider implements Endpoint<LogEntry> {

    public final FeatureFlags config;
    public final t43 idLazy;

    public InstallIdProvider(FeatureFlags config) {
        this.config = config;
        this.idLazy = r53.a(() -> (String) StringRegistry.installIdName.getValue());
    }

    @Override
    public String getName2() {
        return (String) this.idLazy.getValue();
    }

    @Override
    public void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object rawResult;
        try {
            f65.a companion = f65.b;
            String tenantId = this.config.label;
            String storageKey = DeviceIdHasher.storageKey;
            String prefsKey = EncryptedPrefs.prefsName;
            String name = DeviceIdHasher.storageKey;

            String cachedId = EncryptedPrefs.readDecrypted(name);
            // A missing or unreadable stored value gets a fresh random UUID, written back. Later
            // fetches then return the same id.
            if (cachedId == null) {
                cachedId = UUID.randomUUID().toString();
                EncryptedPrefs.writeValue(name, cachedId);
            }

            // hy5.B is given the stored id, the "ILM-ID-" prefix and an empty replacement. The
            // result is then lowercased with the default locale.
            String resolved = hy5.B(cachedId, "ILM-ID-", "", false, 4, null);
            String normalized = resolved.toLowerCase(Locale.getDefault());
            // The tenant comes from config.label. The numeric code is passed through unchanged.
            LogEntry entry = new LogEntry(70002, tenantId, normalized);
            String idName = this.getName2();
            rawResult = f65.b(new ValueHolder2(idName, entry));
        } catch (Throwable err) {
            f65.a companion = f65.b;
            rawResult = f65.b(i65.a(err));
        }
        callback.invoke(f65.a(rawResult));
    }
}
