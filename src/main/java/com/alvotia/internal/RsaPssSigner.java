package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

public final class RsaPssSigner {
    public final BigInteger modulus;
    public final BigInteger exponent;
    public final SecureRandom random;

    public RsaPssSigner(final BigInteger modulus, final BigInteger exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
        this.random = new SecureRandom();
    }

    public RsaPssSigner(final BigInteger modulus, final BigInteger exponent, final int mask) {
        this(modulus, exponent);
    }

    public final boolean verify(final byte[] message, final byte[] signature) {
        final SeedDigest messageDigest = new SeedDigest();
        messageDigest.update(message);
        final byte[] messageHash = messageDigest.digest();
        messageDigest.reset();
        if (exponent == null) {
            throw new SecurityException();
        }
        final int length = modulus.bitLength() + 7 >>> 3;
        final byte[] decrypted = toFixedBytes(new BigInteger(1, signature).modPow(exponent, modulus), length);
        final BigInteger encoded = new BigInteger(1, decrypted);
        final int encodedBits = modulus.bitLength() - 1;
        int encodedLength = modulus.bitLength() + 7 >>> 3;
        final int bitLength = encoded.bitLength();
        final int encodedLengthBits = encodedLength * 8;
        boolean equals = false;
        if (bitLength <= encodedLengthBits) {
            final byte[] encodedBytes = toFixedBytes(encoded, encodedLength);
            if (encodedLength >= 34) {
                final int lastIndex = encodedLength - 1;
                // trailer byte 0xBC
                if (encodedBytes[lastIndex] == -68) {
                    encodedLength -= 32;
                    final int maskedLength = encodedLength - 1;
                    final byte[] maskedBlock = ArraysKt.copyOfRange(encodedBytes, 0, maskedLength);
                    final byte[] hash = ArraysKt.copyOfRange(encodedBytes, maskedLength, lastIndex);
                    final byte topMask = (byte)(255 >> encodedLengthBits - encodedBits);
                    if ((encodedBytes[0] & (byte)~topMask) == 0) {
                        final SeedDigest md = new SeedDigest();
                        applyMask(maskedBlock, md, hash);
                        maskedBlock[0] = (byte)(topMask & maskedBlock[0]);
                        final int blockLength = maskedBlock.length;
                        int separator = 0;
                        while (true) {
                            if (separator >= blockLength) {
                                separator = 0;
                                break;
                            }
                            if (maskedBlock[separator] == 1) {
                                break;
                            }
                            separator++;
                        }
                        final int saltLength = maskedBlock.length - separator - 1;
                        final int paddingLength = encodedLength - saltLength - 2;
                        for (int i = 0; i < paddingLength; i++) {
                            if (maskedBlock[i] != 0) {
                                return equals;
                            }
                        }
                        if (maskedBlock[paddingLength] != 1) {
                            return equals;
                        }
                        final byte[] salt = ArraysKt.copyOfRange(maskedBlock, maskedBlock.length - saltLength, maskedBlock.length);
                        md.update(new byte[8]);
                        md.update(messageHash);
                        md.update(salt);
                        return Arrays.equals(md.digest(), hash);
                    }
                }
            }
        }
        return equals;
    }

    public final byte[] sign(final byte[] message) {
        final byte[] data = new byte[0];
        final int n = modulus.bitLength() + 7 >>> 3;
        if (message.length > n - 64 - 2) {
            throw new SecurityException();
        }
        final SeedDigest md = new SeedDigest();
        md.update(data);
        final byte[] digest = md.digest();
        md.reset();
        final byte[] seed = new byte[32];
        final int blockLength = n - 32 - 1;
        final byte[] block = new byte[blockLength];
        System.arraycopy(digest, 0, block, 0, 32);
        block[blockLength - message.length - 1] = 1;
        System.arraycopy(message, 0, block, blockLength - message.length, message.length);
        int remaining = 32;
        int filled = 0;
        // fill the seed with non-zero random bytes
        while (remaining > 0) {
            final int count = remaining + 4;
            final byte[] randomBytes = new byte[count];
            random.nextBytes(randomBytes);
            for (int i = 0; i < count && remaining > 0; i++) {
                final byte value = randomBytes[i];
                if (value != 0) {
                    seed[filled] = value;
                    remaining--;
                    filled++;
                }
            }
        }
        applyMask(block, md, seed);
        applyMask(seed, md, block);
        final byte[] encoded = new byte[n];
        System.arraycopy(seed, 0, encoded, 1, 32);
        System.arraycopy(block, 0, encoded, 33, blockLength);
        if (exponent == null) {
            throw new SecurityException();
        }
        final int n4 = modulus.bitLength() + 7 >>> 3;
        return toFixedBytes(new BigInteger(1, encoded).modPow(exponent, modulus), n4);
    }

    public static byte[] toFixedBytes(final BigInteger bigInteger, final int n) {
        final byte[] byteArray = bigInteger.toByteArray();
        if (byteArray.length == n) {
            return byteArray;
        }
        if (byteArray.length == n + 1 && byteArray[0] == 0) {
            final byte[] trimmed = new byte[n];
            System.arraycopy(byteArray, 1, trimmed, 0, trimmed.length);
            Arrays.fill(byteArray, (byte)0);
            return trimmed;
        }
        final byte[] padded = new byte[n];
        System.arraycopy(byteArray, 0, padded, n - byteArray.length, byteArray.length);
        Arrays.fill(byteArray, (byte)0);
        return padded;
    }

    // XORs the target with a digest-based mask stream derived from the seed and a 4-byte counter
    public static void applyMask(final byte[] target, final SeedDigest seedDigest, final byte[] seed) {
        final byte[] counter = new byte[4];
        int offset = 0;
        while (offset < target.length) {
            seedDigest.update(seed);
            seedDigest.update(counter, 4);
            final byte[] digest = seedDigest.digest();
            seedDigest.reset();
            int index = 0;
            for (; index < 32 && offset < target.length; offset++, index++) {
                target[offset] ^= digest[index];
            }
            if (++counter[3] != 0 || ++counter[2] != 0 || ++counter[1] != 0) {
                continue;
            }
            counter[0]++;
        }
    }
}
