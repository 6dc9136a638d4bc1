package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public final class KeyVault implements SignalCollector {
    public final HandlerScheduler config;
    public final KeyStoreHelper keyStore;
    public final TimeUtils clock;
    public static final String cacheKey = (String) ConfigHolder.cacheKeyName.getValue();
    public static final String keyAlias = (String) ConfigHolder.keyAliasName.getValue();
    public LifecycleState state;

    public KeyVault(HandlerExecutor handlerExecutor, KeyStoreHelper keyStoreHelper, TimeUtils timeUtils) {
        this.config = handlerExecutor;
        this.keyStore = keyStoreHelper;
        this.clock = timeUtils;
        this.state = LifecycleState.IDLE;
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return this.config;
    }

    @Override
    public final LifecycleState getConfig() {
        return this.state;
    }

    @Override
    public final void stop() {
        this.state = LifecycleState.CREATED;
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
            KeyStoreHelper keyStoreHelper = this.keyStore;
            SecretKey secretKey = null;
            try {
                KeyStore keyStore = keyStoreHelper.store;
                if (keyStore != null) {
                    keyStore.load(null);
                }
            } catch (Throwable unused) {
            }
            KeyStoreHelper keyStoreHelper2 = this.keyStore;
            try {
                KeyStore keyStore2 = keyStoreHelper2.store;
                if (keyStore2 != null) {
                    secretKey = (SecretKey) keyStore2.getKey(keyAlias, null);
                }
            } catch (Throwable unused2) {
            }
            if (secretKey == null) {
                KeyStoreHelper.generateAesKey(keyAlias, true);
            }
        }
    }

    @Override
    public final void start() {
        this.state = LifecycleState.STARTED;
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
            StateTransitions.tryTransition(this, () -> generateKeyDefault(this));
        }
    }

    @Override
    public final void registerCallback(Function0<Unit> callback) {
        this.state = LifecycleState.STOPPED;
        callback.invoke();
    }

    public final void requestKey(ResumeCallback resumeCallback) {
        Function1 callback = resumeCallback;
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
            boolean tryTransition = StateTransitions.tryTransition(this, () -> generateKeyWithCallback(this, callback));
            if (!tryTransition) {
                resumeCallback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure((Throwable) new DataException.SdkStoppedException(cacheKey)))));
                return;
            }
            return;
        }
        resumeCallback.invoke(Results.box(Results.constructorImpl(null)));
    }

    public static final void generateKeyWithCallback(KeyVault keyVault, Function1 callback) {
        keyVault.generateKey(callback);
    }

    public static final void generateKeyDefault(KeyVault keyVault) {
        keyVault.generateKey(null);
    }

    public final void generateKey(Function1<? super Result<IntLongPair>, Unit> callback) {
        try {
            KeyStoreHelper keyStoreHelper = this.keyStore;
            SecretKey secretKey = null;
            try {
                KeyStore keyStore = keyStoreHelper.store;
                if (keyStore != null) {
                    keyStore.load(null);
                }
            } catch (Throwable unused) {
            }
            KeyStoreHelper keyStoreHelper2 = this.keyStore;
            SecretKey secretKey2 = null;
            try {
                KeyStore keyStore2 = keyStoreHelper2.store;
                if (keyStore2 != null) {
                    secretKey2 = (SecretKey) keyStore2.getKey(keyAlias, null);
                }
            } catch (Throwable unused2) {
            }
            if (secretKey2 == null) {
                KeyStoreHelper.generateAesKey(keyAlias, true);
            }
            // Initializing a cipher with an invalidated key throws KeyPermanentlyInvalidatedException.
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            KeyStoreHelper keyStoreHelper4 = this.keyStore;
            try {
                KeyStore keyStore3 = keyStoreHelper4.store;
                if (keyStore3 != null) {
                    keyStore3.load(null);
                }
            } catch (Throwable unused3) {
            }
            KeyStoreHelper keyStoreHelper5 = this.keyStore;
            try {
                KeyStore keyStore4 = keyStoreHelper5.store;
                if (keyStore4 != null) {
                    secretKey = (SecretKey) keyStore4.getKey(keyAlias, null);
                }
            } catch (Throwable unused4) {
            }
            instance.init(Cipher.ENCRYPT_MODE, secretKey);
            if (((IntLongPair) EncryptedPrefs.readObject(IntLongPairParser.INSTANCE, cacheKey)) == null) {
                this.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                IntLongPair intLongPair = new IntLongPair(0, currentTimeMillis);
                EncryptedPrefs.putObject(cacheKey, intLongPair, PairToJsonMapper.INSTANCE);
            }
            if (callback != null) {
                ((Function1) callback).invoke(Results.box(Results.constructorImpl((IntLongPair) EncryptedPrefs.readObject(IntLongPairParser.INSTANCE, cacheKey))));
            }
        } catch (Throwable th) {
            if (th instanceof KeyPermanentlyInvalidatedException) {
                // Count the invalidation and replace the key.
                int invalidationCount = 1;
                if (((IntLongPair) EncryptedPrefs.readObject(IntLongPairParser.INSTANCE, cacheKey)) != null) {
                    invalidationCount = 1 + ((IntLongPair) EncryptedPrefs.readObject(IntLongPairParser.INSTANCE, cacheKey)).code;
                }
                this.clock.getClass();
                long currentTimeMillis2 = System.currentTimeMillis();
                IntLongPair intLongPair2 = new IntLongPair(invalidationCount, currentTimeMillis2);
                EncryptedPrefs.putObject(cacheKey, intLongPair2, PairToJsonMapper.INSTANCE);
                KeyStoreHelper.generateAesKey(keyAlias, true);
                if (callback != null) {
                    ((Function1) callback).invoke(Results.box(Results.constructorImpl((IntLongPair) EncryptedPrefs.readObject(IntLongPairParser.INSTANCE, cacheKey))));
                }
            } else if (callback != null) {
                ((Function1) callback).invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(th))));
            }
        }
    }
}
