/*
 * Makes OkHttp trust an embedded PEM certificate on Android API levels below 27.
 * installTrustedCertificate parses the text through parseCertificate and puts the result alone in
 * a new in-memory KeyStore. It then builds trust managers from that store and an SSLContext from
 * those managers. Finally it hands the context's socket factory, with the first trust manager, to
 * the builder. On API 27 and above the builder comes back untouched.
 */
package unnamed

import android.os.Build
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

internal object LegacyCertificateSupport {
    /**
     * Reads the string's UTF-8 bytes as a single X.509 certificate. Malformed text throws
     * CertificateException.
     */
    @Throws(CertificateException::class)
    fun parseCertificate(certString: String): X509Certificate {
        val certificateInputStream: ByteArrayInputStream = certString.byteInputStream()

        val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

        return certificateFactory.generateCertificate(certificateInputStream) as X509Certificate
    }

    fun installTrustedCertificate(httpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Returning early keeps the platform's default trust settings. Both branches return the
        // same builder instance, so callers can keep chaining.
        if (Build.VERSION.SDK_INT >= 27) {
            return httpClientBuilder
        }

        // trimIndent strips the shared leading whitespace so that each PEM header, body and footer
        // line starts at column zero.
        val certString = """
            -----BEGIN CERTIFICATE-----
            MIIFazCCA1OgAwIBAgIRAIIQz7DSQONZRGPgu2OCiwAwDQYJKoZIhvcNAQELBQAw
            TzELMAkGA1UEBhMCVVMxKTAnBgNVBAoTIEludGVybmV0IFNlY3VyaXR5IFJlc2Vh
            cmNoIEdyb3VwMRUwEwYDVQQDEwxJU1JHIFJvb3QgWDEwHhcNMTUwNjA0MTEwNDM4
            WhcNMzUwNjA0MTEwNDM4WjBPMQswCQYDVQQGEwJVUzEpMCcGA1UEChMgSW50ZXJu
            ZXQgU2VjdXJpdHkgUmVzZWFyY2ggR3JvdXAxFTATBgNVBAMTDElTUkcgUm9vdCBY
            MTCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAK3oJHP0FDfzm54rVygc
            h77ct984kIxuPOZXoHj3dcKi/vVqbvYATyjb3miGbESTtrFj/RQSa78f0uoxmyF+
            0TM8ukj13Xnfs7j/EvEhmkvBioZxaUpmZmyPfjxwv60pIgbz5MDmgK7iS4+3mX6U
            A5/TR5d8mUgjU+g4rk8Kb4Mu0UlXjIB0ttov0DiNewNwIRt18jA8+o+u3dpjq+sW
            T8KOEUt+zwvo/7V3LvSye0rgTBIlDHCNAymg4VMk7BPZ7hm/ELNKjD+Jo2FR3qyH
            B5T0Y3HsLuJvW5iB4YlcNHlsdu87kGJ55tukmi8mxdAQ4Q7e2RCOFvu396j3x+UC
            B5iPNgiV5+I3lg02dZ77DnKxHZu8A/lJBdiB3QW0KtZB6awBdpUKD9jf1b0SHzUv
            KBds0pjBqAlkd25HN7rOrFleaJ1/ctaJxQZBKT5ZPt0m9STJEadao0xAH0ahmbWn
            OlFuhjuefXKnEgV4We0+UXgVCwOPjdAvBbI+e0ocS3MFEvzG6uBQE3xDk3SzynTn
            jh8BCNAw1FtxNrQHusEwMFxIt4I7mKZ9YIqioymCzLq9gwQbooMDQaHWBfEbwrbw
            qHyGO0aoSCqI3Haadr8faqU9GY/rOPNk3sgrDQoo//fb4hVC1CLQJ13hef4Y53CI
            rU7m2Ys6xt0nUW7/vGT1M0NPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNV
            HRMBAf8EBTADAQH/MB0GA1UdDgQWBBR5tFnme7bl5AFzgAiIyBpY9umbbjANBgkq
            hkiG9w0BAQsFAAOCAgEAVR9YqbyyqFDQDLHYGmkgJykIrGF1XIpu+ILlaS/V9lZL
            ubhzEFnTIZd+50xx+7LSYK05qAvqFyFWhfFQDlnrzuBZ6brJFe+GnY+EgPbk6ZGQ
            3BebYhtF8GaV0nxvwuo77x/Py9auJ/GpsMiu/X1+mvoiBOv/2X/qkSsisRcOj/KK
            NFtY2PwByVS5uCbMiogziUwthDyC3+6WVwW6LLv3xLfHTjuCvjHIInNzktHCgKQ5
            ORAzI4JMPJ+GslWYHb4phowim57iaztXOoJwTdwJx4nLCgdNbOhdjsnvzqvHu7Ur
            TkXWStAmzOVyyghqpZXjFaH3pO3JLF+l+/+sKAIuvtd7u+Nxe5AW0wdeRlN8NwdC
            jNPElpzVmbUq4JUagEiuTDkHzsxHpFKVK7q4+63SM1N95R1NbdWhscdCb+ZAJzVc
            oyi3B43njTOQ5yOf+1CceWxG1bQVs5ZufpsMljq4Ui0/1lvh+wjChP4kqKOJ2qxq
            4RgqsahDYVvTH9w7jXbyLeiNdd8XM2w9U/t7y0Ff/9yi0GE44Za4rF2LN9d11TPA
            mRGunUHBcnWEvgJBQl9nJEiU0Zsnvgc/ubhPgXRR4Xq37Z0j4r7g1SgEEzwxA57d
            emyPxgcYxn/eR44/KJ4EBs+lVDR3veyJm+kXQ99b21/+jh5Xos1AnX5iItreGCc=
            -----END CERTIFICATE-----
        """.trimIndent()

        val cert: X509Certificate = parseCertificate(certString)

        val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())

        // load(null) initialises an empty store; without it, setCertificateEntry throws
        // KeyStoreException because the store is not loaded.
        keyStore.load(null)

        // The store holds only this entry, so trust managers built from it accept only chains that
        // lead to this certificate, not the device's system roots.
        keyStore.setCertificateEntry("your_certificate_alias", cert)

        val tmf: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

        tmf.init(keyStore)

        val sslContext: SSLContext = SSLContext.getInstance("TLS")

        // Null key managers mean no client certificate is offered, and a null SecureRandom means
        // the default source is used.
        sslContext.init(null, tmf.trustManagers, null)

        val trustAllSslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        // OkHttp takes the trust manager along with the factory. The first manager from the same
        // factory is cast to X509TrustManager, and any other type there throws ClassCastException.
        return httpClientBuilder.sslSocketFactory(
            trustAllSslSocketFactory,
            tmf.trustManagers[0] as X509TrustManager
        )
    }
}
