/*
 * Acts as an Endpoint that reports a per-install id under a lazily resolved name. fetch reads the
 * id from EncryptedPrefs, creating and saving a random UUID the first time. It then strips a
 * prefix, lowercases the id and wraps it with the FeatureFlags label in a LogEntry. Any Throwable
 * becomes a failure result passed to the same callback.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import unnamed.Results;
import java.util.Locale;
import java.util.UUID;

public final class InstallIdProvider implements Endpoint<LogEntry> {

    public final FeatureFlags config;
    public final Lazy idLazy;

    public InstallIdProvider(FeatureFlags config) {
        this.config = config;
        this.idLazy = LazyKt.lazy(() -> (String) StringRegistry.installIdName.getValue());
    }

    @Override
    public String getName2() {
        return (String) this.idLazy.getValue();
    }

    @Override
    public void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object rawResult;
        try {
            String tenantId = this.config.label;
            String storageKey = DeviceIdHasher.storageKey;
            String prefsKey = EncryptedPrefs.prefsName;
            String name = DeviceIdHasher.storageKey;

            String cachedId = EncryptedPrefs.readDecrypted(name);
            // A missing stored id is replaced by a new UUID that is written back, so later fetches
            // reuse the same value instead of generating another.
            if (cachedId == null) {
                cachedId = UUID.randomUUID().toString();
                EncryptedPrefs.writeValue(name, cachedId);
            }

            // StringsKt.replace$default is given the stored id, the "ILM-ID-" prefix and an empty replacement. The
            // result is then lowercased with the default locale.
            String resolved = StringsKt.replace$default(cachedId, "ILM-ID-", "", false, 4, null);
            // For example, a stored "ILM-ID-AB12" becomes "AB12" and then "ab12".
            String normalized = resolved.toLowerCase(Locale.getDefault());
            LogEntry entry = new LogEntry(70002, tenantId, normalized);
            String idName = this.getName2();
            rawResult = Results.constructorImpl(new ValueHolder2(idName, entry));
        } catch (Throwable err) {
            rawResult = Results.constructorImpl(ResultKt.createFailure(err));
        }
        callback.invoke(Results.box(rawResult));
    }
}
