package com.alvotia.internal;

import kotlin.text.Charsets;
import android.security.keystore.KeyGenParameterSpec;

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
    public static boolean generateAesKey(String str, boolean z) {
        boolean z3 = false;
        try {
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                // Purpose 3 is encrypt plus decrypt. When z is true, the key needs user
                // authentication and is invalidated by new biometric enrollment.
                KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(str, 3).setBlockModes(new String[]{"CBC"}).setEncryptionPaddings(new String[]{"PKCS7Padding"})
                        .setUserAuthenticationRequired(z)
                        .setInvalidatedByBiometricEnrollment(z)
                        .build();
                KeyGenerator instance = KeyGenerator.getInstance("AES", PROVIDER);
                instance.init(build);
                instance.generateKey();
                z3 = true;
            }
        } catch (Throwable unused) {
        }
        return z3;
    }

    /**
     * If the SDK check fails, this returns silently. Any other failure is rethrown unchecked as
     * the original throwable, unlike generateAesKey.
     */
    public static void generateEcKey(String str, String str2) {
        try {
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                // Purpose 12 is sign plus verify. str2 is encoded with Charsets.UTF_8 and becomes the
                // attestation challenge.
                KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(str, 12).setAlgorithmParameterSpec(new ECGenParameterSpec((String) StringRegistry.ecCurveName.getValue()))
                        .setDigests(new String[]{"SHA-256"})
                        .setKeySize(256)
                        .setAttestationChallenge(str2.getBytes(Charsets.UTF_8))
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
    public final boolean hasKey(String str) {
        try {
            KeyStore keyStore = this.store;
            if (keyStore != null) {
                return keyStore.containsAlias(str);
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
