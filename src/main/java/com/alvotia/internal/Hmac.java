package com.alvotia.internal;

/**
 * HMAC over SeedDigest with a 64-byte block. doFinal copies exactly 32 bytes of the inner digest,
 * so the digest must be at least 32 bytes long.
 */
public final class Hmac {
    // HMAC inner (0x36) and outer (0x5c) padding blocks.
    public static final byte[] innerPad = new byte[64];

    public static final byte[] outerPad = new byte[64];

    public final byte[] key;

    public final SeedDigest innerDigest;

    static {
        for (int i = 0; i < 64; i++) {
            innerPad[i] = 54;
            outerPad[i] = 92;
        }
    }

    public Hmac(byte[] secret) {
        this.key = secret;
        SeedDigest seedDigest = new SeedDigest();
        this.innerDigest = seedDigest;
        // The inner hash is seeded with the key XOR innerPad at construction, so update only
        // appends message bytes.
        seedDigest.update(BinaryUtils.xor(innerPad, normalizeKey(secret)));
    }

    public final void update(byte[] message) {
        this.innerDigest.update(message);
    }

    public final byte[] doFinal() {
        SeedDigest seedDigest = new SeedDigest();
        // The key is normalized again from the stored bytes rather than cached.
        byte[] xorBytes = BinaryUtils.xor(outerPad, normalizeKey(this.key));
        byte[] digest = this.innerDigest.digest();
        // The outer input is the 64 padded key bytes followed by 32 inner-digest bytes, 96 bytes
        // in total.
        byte[] copyOf = new byte[xorBytes.length + 32];
        System.arraycopy(xorBytes, 0, copyOf, 0, xorBytes.length);
        System.arraycopy(digest, 0, copyOf, xorBytes.length, 32);
        seedDigest.update(copyOf);
        return seedDigest.digest();
    }

    /**
     * Keys over 64 bytes are hashed first. Results under 64 bytes are zero-padded on the right.
     * For example, a 20-byte key becomes 20 bytes plus 44 zeros. An exactly 64-byte key is
     * returned as the same array. A null key throws NullPointerException.
     */
    public static byte[] normalizeKey(byte[] secret) {
        byte[] padded = new byte[64];
        SeedDigest seedDigest;
        byte[] digest;
        if (secret.length > 64) {
            seedDigest = new SeedDigest();
            seedDigest.update(secret);
            digest = seedDigest.digest();
        } else {
            digest = secret;
        }
        if (digest.length < 64) {
            byte[] zeros = new byte[(64 - digest.length)];
            for (int i = 0; i < zeros.length; i++) {
                zeros[i] = 0;
            }
            padded = new byte[digest.length + zeros.length];
            System.arraycopy(digest, 0, padded, 0, digest.length);
            System.arraycopy(zeros, 0, padded, digest.length, zeros.length);
        }
        return digest.length != 64 ? padded : secret;
    }
}
