/*
 * Produces key attestation data by generating a throwaway EC key under a random alias, reading its
 * certificate chain from the key store and deleting the key again. fetchCertificates delivers the
 * whole chain, each certificate encoded with ByteCodec mode 0, to a callback as a boxed Result.
 * getAttestationToken instead reads one extension from the first certificate and caches its
 * encoded value in a TtlCache. The cache lifetime comes from JsonConfig under cacheTtlKey and
 * defaults to one minute.
 */
package com.alvotia.internal;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import unnamed.Results;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;


public final class KeyAttestation {
    public static final String aliasPrefix;
    public static final long cacheTtl;
    public final KeyStoreHelper keyStore;

    public final TtlCache<String> tokenCache;

    public static final String cacheTtlKey;

    static {
        aliasPrefix = (String) ConfigHolder.keyAliasPrefixSource.getValue();
        // One minute, i.e. 60000 ms, used when the config has no value for cacheTtlKey.
        cacheTtl = TimeUnit.MINUTES.toMillis(1L);
        cacheTtlKey = (String) ConfigHolder.attestationTtlKeySource.getValue();
    }

    public KeyAttestation(KeyStoreHelper keyStore, JsonConfig config, TimeUtils clock) {
        this.keyStore = keyStore;
        // Read once at construction, so later config changes do not affect this instance's cache
        // lifetime.
        long ttl = config.getLong(cacheTtlKey, cacheTtl);
        this.tokenCache = new TtlCache<>(clock, ttl);
    }

    public final void fetchCertificates(AsyncDataCollectorAdapter callback) {
        // A new random alias on each call means each call works on its own key entry.
        String alias = aliasPrefix + UUID.randomUUID();
        String nonce = UUID.randomUUID().toString();

        try {
            ArrayList<X509Certificate> certificateChain = generateCertificateChain(alias, nonce);
            ArrayList encodedCerts = null;
            // A null chain, as on unsupported SDK levels, is delivered as a successful Result
            // holding null rather than as a failure.
            if (certificateChain != null) {
                ArrayList encodedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(certificateChain, 10));

                for (X509Certificate cert : certificateChain) {
                    encodedList.add(ByteCodec.encode(0, cert.getEncoded()));
                }

                encodedCerts = encodedList;
            }

            callback.invoke(Results.box(Results.constructorImpl(encodedCerts)));
        } catch (Throwable error) {
            // Encoding errors reach the callback as a failed Result instead of being thrown.
            callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(error))));
        }

    }

    public final String getAttestationToken() {
        // Regenerates only after the cached value has expired; otherwise the cached value,
        // possibly null, is returned without touching the key store.
        if (this.tokenCache.isExpired()) {
            String alias = aliasPrefix + UUID.randomUUID();
            String nonce = UUID.randomUUID().toString();

            try {
                ArrayList certs = generateCertificateChain(alias, nonce);
                if (certs != null) {
                    // The first certificate of the chain is the one whose extension is read.
                    X509Certificate leafCert = (X509Certificate) CollectionsKt.firstOrNull(certs);
                    if (leafCert != null) {
                        String oid = ConfigHolder.extensionOid();
                        byte[] extValue = leafCert.getExtensionValue(oid);
                        // When the chain or its first certificate is missing nothing is stored;
                        // only an exception stores null.
                        this.tokenCache.set(ByteCodec.encode(0, extValue));
                    }
                }
            } catch (Throwable error) {
                this.tokenCache.set(null);
            }
        }

        return this.tokenCache.get();
    }

    public final ArrayList<X509Certificate> generateCertificateChain(String alias, String nonce) {
        // Attestation is attempted only when DeviceInfo.isSdkInRange accepts the range starting at
        // 24; otherwise the method returns null.
        if (!DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            return null;
        } else {
            try {
                KeyStore store = keyStore.store;
                if (store != null) {
                    // The store is loaded before it is queried; a failure here is ignored.
                    store.load(null);
                }
            } catch (Throwable error) {
            }
            // An existing entry under the alias is removed first so that the key generated next
            // replaces it.
            if (keyStore.hasKey(alias)) {
                try {
                    KeyStore store = keyStore.store;
                    if (store != null) {
                        store.deleteEntry(alias);
                    }
                } catch (Throwable error) {
                }
            }

            // Creates the key under alias with nonce; its certificate chain is read right after.
            KeyStoreHelper.generateEcKey(alias, nonce);
            KeyStoreHelper keyStoreHelper = keyStore;

            Iterable chainObj;
            try {
                KeyStore store = keyStoreHelper.store;
                Certificate[] certArray = store != null ? store.getCertificateChain(alias) : null;
                chainObj = certArray != null ? ArraysKt.toList(certArray) : null;
            } catch (Throwable error) {
                chainObj = null;
            }

            // The temporary key is only needed to obtain its certificate chain
            try {
                KeyStore store = keyStore.store;
                if (store != null) {
                    store.deleteEntry(alias);
                }
            } catch (Throwable error) {
            }
            if (chainObj != null) {
                // Entries that are not X509Certificate are skipped, so the returned list can be
                // shorter than the stored chain or empty.
                ArrayList<X509Certificate> filteredChain = new ArrayList<>();

                for (Object elem : chainObj) {
                    if (elem instanceof X509Certificate) {
                        filteredChain.add((X509Certificate) elem);
                    }
                }

                return filteredChain;
            } else {
                return null;
            }
        }
    }
}
