package com.alvotia.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC) for the SDK's payloads. Encrypting works; decrypting does not: the SDK's own strings
 * (server address, keys, names) are kept encrypted in this build and no decoder for them is
 * provided, so decrypt fails with HiddenStringException and the job that needs the text stops.
 */
public final class AesDecryptor {
    public final int tagLength = 32;
    private final byte[] key;
    private final byte[] iv;
    private final byte[] macKey;

    public AesDecryptor(byte[] key, byte[] iv, byte[] macKey) {
        this.key = key.clone();
        this.iv = iv.clone();
        this.macKey = macKey;
    }

    public byte[] encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    public byte[] decrypt(byte[] data) {
        throw new HiddenStringException();
    }

    /** Thrown where the SDK needs one of its hidden strings or encrypted payloads in plain text. */
    public static final class HiddenStringException extends UnsupportedOperationException {
        public HiddenStringException() {
            super("hidden string: this build has no decoder for the SDK's encrypted strings");
        }
    }
}
