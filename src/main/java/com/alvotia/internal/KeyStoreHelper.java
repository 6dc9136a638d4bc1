package com.alvotia.internal;

import kotlin.text.Charsets;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.KeyGenerator;

public final class KeyStoreHelper {
    public static final String PROVIDER = ((String) StringRegistry.keyStoreProvider.getValue());
    public final KeyStore store;

    /**
     * store stays null if the provider is unavailable, and hasKey then always returns false.
     */
    public KeyStoreHelper() {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(PROVIDER);
        } catch (KeyStoreException unused) {
            keyStore = null;
        }
        this.store = keyStore;
    }

    /**
     * Returns true only once a key was actually generated. A failed SDK check or any throwable
     * gives false.
     */
    public static boolean generateAesKey(String alias, boolean requireAuth) {
        boolean generated = false;
        try {
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
                // The key is for encrypt plus decrypt. When requireAuth is true, the key needs user
                // authentication and is invalidated by new biometric enrollment.
                KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{"CBC"}).setEncryptionPaddings(new String[]{"PKCS7Padding"})
                        .setUserAuthenticationRequired(requireAuth)
                        .setInvalidatedByBiometricEnrollment(requireAuth)
                        .build();
                KeyGenerator instance = KeyGenerator.getInstance("AES", PROVIDER);
                instance.init(build);
                instance.generateKey();
                generated = true;
            }
        } catch (Throwable unused) {
        }
        return generated;
    }

    /**
     * If the SDK check fails, this returns silently. Any other failure is rethrown unchecked as
     * the original throwable, unlike generateAesKey.
     */
    public static void generateEcKey(String alias, String challenge) {
        try {
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
                // The key is for sign plus verify. challenge is encoded with Charsets.UTF_8 and becomes the
                // attestation challenge.
                KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY).setAlgorithmParameterSpec(new ECGenParameterSpec((String) StringRegistry.ecCurveName.getValue()))
                        .setDigests(new String[]{"SHA-256"})
                        .setKeySize(256)
                        .setAttestationChallenge(challenge.getBytes(Charsets.UTF_8))
                        .build();
                KeyPairGenerator instance = KeyPairGenerator.getInstance("EC", PROVIDER);
                instance.initialize(build);
                instance.generateKeyPair();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Any exception yields false, so false does not prove the alias is absent.
     */
    public final boolean hasKey(String alias) {
        try {
            KeyStore keyStore = this.store;
            if (keyStore != null) {
                return keyStore.containsAlias(alias);
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
