package com.alvotia.internal;

import kotlin.text.StringsKt;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class RemoteFlag {

    public static final String prefKey = (String) StringRegistry.prefKeyLazy.getValue();

    public final boolean defaultValue;

    public final CopyOnWriteArraySet<FlagListener> listeners;

    public final AtomicReference<Boolean> cachedValue = new AtomicReference<>(readStoredFlag());

    public RemoteFlag(FeatureFlags flag) {
        defaultValue = flag.isEnabled();
        listeners = new CopyOnWriteArraySet();
    }

    public final boolean isEnabled() {
        Boolean value = (Boolean) cachedValue.get();
        return value != null ? value.booleanValue() : defaultValue;
    }

    public static Boolean readStoredFlag() {
        String prefsName = EncryptedPrefs.prefsName;
        String currentKey = prefKey;
        try {
            String raw = EncryptedPrefs.readDecrypted(currentKey);
            return raw != null ? Boolean.valueOf(Boolean.parseBoolean(raw)) : null;
        } catch (Throwable t) {
            // an unreadable stored value is dropped
            EncryptedPrefs.removeKey(currentKey);
            return null;
        }
    }

    public interface FlagListener {

        void onChanged(boolean value);
    }
}
