package com.alvotia.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 over the bytes given to update (64-byte blocks, 32-byte digest), as Hmac and the key
 * derivations expect.
 */
public final class SeedDigest {
    private final MessageDigest digest;

    public SeedDigest() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void update(byte[] bytes) {
        digest.update(bytes);
    }

    /** Feeds the first length bytes. */
    public void update(byte[] bytes, int length) {
        digest.update(bytes, 0, length);
    }

    public byte[] digest() {
        return digest.digest();
    }

    public void reset() {
        digest.reset();
    }
}
