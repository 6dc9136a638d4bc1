/*
 * Configures an OkHttp builder, on devices below API 27, to trust a PEM certificate embedded in
 * the code. trustRootCertificate parses the PEM with parseCertificate and puts it into an empty
 * in-memory KeyStore. It then builds trust managers from that store and installs the resulting TLS
 * socket factory and first X509TrustManager on the builder. Because the store holds only this one
 * certificate, those trust managers accept server chains anchored at it rather than at the
 * system's default roots.
 */
package unnamed

import android.os.Build

import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

/**
 * Installs a bundled root certificate as trust anchor for api < 27.
 */
object TrustAnchorInstaller {

    /**
     * Convert a string to a {@link java.security.cert.X509Certificate}.
     *
     * @param certString the PEM-encoded certificate that should be converted
     * @return {@link java.security.cert.X509Certificate}
     * @throws CertificateException if the certificate cannot be created.
     */
    @Throws(CertificateException::class)
    fun parseCertificate(certString: String): X509Certificate {
        // Kotlin's toByteArray encodes as UTF-8, which leaves ASCII PEM text unchanged.
        val certBytes = certString.toByteArray()
        val certFactory = CertificateFactory.getInstance("X.509")
        // Malformed input makes generateCertificate throw CertificateException, which is not
        // caught here.
        return certFactory.generateCertificate(ByteArrayInputStream(certBytes)) as X509Certificate
    }

    fun trustRootCertificate(httpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {

        // From API 27 on, the builder is returned untouched and the platform's default trust
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {

            // No extra trust anchor is installed from API 27 on

            return httpClientBuilder
        }

        // The BEGIN and END lines and the newlines must stay intact for the PEM to parse. The
        // string is parsed again on every call.
        val certificateString = "-----BEGIN CERTIFICATE-----\n" +
                "MIIFazCCA1OgAwIBAgIRAIIQz7DSQONZRGPgu2OCiwAwDQYJKoZIhvcNAQELBQAw\n" +
                "TzELMAkGA1UEBhMCVVMxKTAnBgNVBAoTIEludGVybmV0IFNlY3VyaXR5IFJlc2Vh\n" +
                "cmNoIEdyb3VwMRUwEwYDVQQDEwxJU1JHIFJvb3QgWDEwHhcNMTUwNjA0MTEwNDM4\n" +
                "WhcNMzUwNjA0MTEwNDM4WjBPMQswCQYDVQQGEwJVUzEpMCcGA1UEChMgSW50ZXJu\n" +
                "ZXQgU2VjdXJpdHkgUmVzZWFyY2ggR3JvdXAxFTATBgNVBAMTDElTUkcgUm9vdCBY\n" +
                "MTCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAK3oJHP0FDfzm54rVygc\n" +
                "h77ct984kIxuPOZXoHj3dcKi/vVqbvYATyjb3miGbESTtrFj/RQSa78f0uoxmyF+\n" +
                "0TM8ukj13Xnfs7j/EvEhmkvBioZxaUpmZmyPfjxwv60pIgbz5MDmgK7iS4+3mX6U\n" +
                "A5/TR5d8mUgjU+g4rk8Kb4Mu0UlXjIB0ttov0DiNewNwIRt18jA8+o+u3dpjq+sW\n" +
                "T8KOEUt+zwvo/7V3LvSye0rgTBIlDHCNAymg4VMk7BPZ7hm/ELNKjD+Jo2FR3qyH\n" +
                "B5T0Y3HsLuJvW5iB4YlcNHlsdu87kGJ55tukmi8mxdAQ4Q7e2RCOFvu396j3x+UC\n" +
                "B5iPNgiV5+I3lg02dZ77DnKxHZu8A/lJBdiB3QW0KtZB6awBdpUKD9jf1b0SHzUv\n" +
                "KBds0pjBqAlkd25HN7rOrFleaJ1/ctaJxQZBKT5ZPt0m9STJEadao0xAH0ahmbWn\n" +
                "OlFuhjuefXKnEgV4We0+UXgVCwOPjdAvBbI+e0ocS3MFEvzG6uBQE3xDk3SzynTn\n" +
                "jh8BCNAw1FtxNrQHusEwMFxIt4I7mKZ9YIqioymCzLq9gwQbooMDQaHWBfEbwrbw\n" +
                "qHyGO0aoSCqI3Haadr8faqU9GY/rOPNk3sgrDQoo//fb4hVC1CLQJ13hef4Y53CI\n" +
                "rU7m2Ys6xt0nUW7/vGT1M0NPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNV\n" +
                "HRMBAf8EBTADAQH/MB0GA1UdDgQWBBR5tFnme7bl5AFzgAiIyBpY9umbbjANBgkq\n" +
                "hkiG9w0BAQsFAAOCAgEAVR9YqbyyqFDQDLHYGmkgJykIrGF1XIpu+ILlaS/V9lZL\n" +
                "ubhzEFnTIZd+50xx+7LSYK05qAvqFyFWhfFQDlnrzuBZ6brJFe+GnY+EgPbk6ZGQ\n" +
                "3BebYhtF8GaV0nxvwuo77x/Py9auJ/GpsMiu/X1+mvoiBOv/2X/qkSsisRcOj/KK\n" +
                "NFtY2PwByVS5uCbMiogziUwthDyC3+6WVwW6LLv3xLfHTjuCvjHIInNzktHCgKQ5\n" +
                "ORAzI4JMPJ+GslWYHb4phowim57iaztXOoJwTdwJx4nLCgdNbOhdjsnvzqvHu7Ur\n" +
                "TkXWStAmzOVyyghqpZXjFaH3pO3JLF+l+/+sKAIuvtd7u+Nxe5AW0wdeRlN8NwdC\n" +
                "jNPElpzVmbUq4JUagEiuTDkHzsxHpFKVK7q4+63SM1N95R1NbdWhscdCb+ZAJzVc\n" +
                "oyi3B43njTOQ5yOf+1CceWxG1bQVs5ZufpsMljq4Ui0/1lvh+wjChP4kqKOJ2qxq\n" +
                "4RgqsahDYVvTH9w7jXbyLeiNdd8XM2w9U/t7y0Ff/9yi0GE44Za4rF2LN9d11TPA\n" +
                "mRGunUHBcnWEvgJBQl9nJEiU0Zsnvgc/ubhPgXRR4Xq37Z0j4r7g1SgEEzwxA57d\n" +
                "emyPxgcYxn/eR44/KJ4EBs+lVDR3veyJm+kXQ99b21/+jh5Xos1AnX5iItreGCc=\n" +
                "-----END CERTIFICATE-----"

        // A parse failure propagates out of this method as CertificateException, even though only
        // parseCertificate declares it.
        val x509Certificate = parseCertificate(certificateString)

        val localTrustStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // load(null) initializes an empty store. setCertificateEntry fails with KeyStoreException
        // on a store that was never loaded.
        localTrustStore.load(null)
        // The alias is only a label for the single entry in this store.
        localTrustStore.setCertificateEntry("your_certificate_alias", x509Certificate)

        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // The trust managers are built from the local store alone, so they know only the embedded
        // certificate.
        tmf.init(localTrustStore)

        val sslContext = SSLContext.getInstance("TLS")
        // The null key managers mean no client certificate is offered. The null SecureRandom
        // selects the default source.
        sslContext.init(null, tmf.trustManagers, null)
        val sslSocketFactory = sslContext.socketFactory

        // This cast assumes the first trust manager is an X509TrustManager; otherwise a
        // ClassCastException is thrown. OkHttp requires the trust manager that matches the socket
        // factory.
        val x509TrustManager = tmf.trustManagers[0] as X509TrustManager

        // The same builder instance is mutated and returned, so callers may chain on it.
        return httpClientBuilder.sslSocketFactory(sslSocketFactory, x509TrustManager)
    }
}
