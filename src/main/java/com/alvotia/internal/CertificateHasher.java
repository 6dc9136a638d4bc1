package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Builds an encrypted blob from the hashed public keys of up to five
 * X.509 certificates, prefixed with a random IV.
 * <p>
 * Returns null when the feature is switched off in the configuration.
 */
public final class CertificateHasher {

    public static final String certKey = (String) StringRegistry.certsEnabledKey.getValue();
    public final JsonConfig prefs;
    public final TimeUtils clock;

    public CertificateHasher(JsonConfig prefs, TimeUtils timeProvider) {
        this.prefs = prefs;
        this.clock = timeProvider;
    }

    public final byte[] encodeCertificates(List<? extends Certificate> certs) throws CloneNotSupportedException {
        if (!prefs.getBoolean(certKey, true)) {
            return null;
        }
        List<X509Certificate> x509Certs = new ArrayList<>();
        for (Certificate element : certs) {
            if (element instanceof X509Certificate) {
                x509Certs.add((X509Certificate) element);
            }
        }

        byte[] keyDatas = new byte[]{};
        byte[] data;
        int index = 0;

        for (X509Certificate certificate : x509Certs) {
            int position = index++;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (position < 5) {
                byte[] pubEncoded = certificate.getPublicKey().getEncoded();
                SeedDigest sha256 = new SeedDigest();
                sha256.update(pubEncoded);
                byte[] pubHash = sha256.digest();
                keyDatas = ArraysKt.plus(keyDatas, pubHash);
            }
        }

        long timestamp = System.currentTimeMillis();
        data = ArraysKt.plus(new byte[]{}, keyDatas);
        byte[] key = ByteCodec.encode(0, new byte[]{});
        SeedDigest sha256 = new SeedDigest();
        String name = UUID.randomUUID().toString();
        byte[] nameBytes = name.getBytes(Charsets.UTF_8);
        sha256.update(nameBytes);
        byte[] hash = sha256.digest();
        byte[] iv = ArraysKt.copyOfRange(hash, 0, 16);
        AesDecryptor cipher = new AesDecryptor(key, iv, (byte[]) null);
        data = cipher.encrypt(data);

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(iv);
            out.write(data);
            data = out.toByteArray();
        } catch (IOException e) {
            throw new SecurityException(e);
        }

        Arrays.fill(key, (byte) 0);
        Arrays.fill(iv, (byte) 0);
        return data;
    }
}
