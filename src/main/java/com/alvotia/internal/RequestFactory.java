package com.alvotia.internal;

public final class RequestFactory {
    /**
     * Read once, at class initialization. Later changes in ConfigHolder are not picked up.
     */
    public static final String defaultName = (String) ConfigHolder.requestPath.getValue();

    /**
     * Every sender shares defaultName and encodes batches with BatchJsonWriter.
     */
    public static HttpRequestSender create(TimeUtils clock, FlagListener flag, CertificateHasher certificateHasher, RequestSigner pinnedCertificateSigner) {
        return new HttpRequestSender<>(defaultName, new JsonRequestEncoder<>(BatchJsonWriter.INSTANCE), null, flag, clock, certificateHasher, pinnedCertificateSigner, 76);
    }
}
