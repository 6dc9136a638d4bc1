/*
 * Sends a POST request over HTTPS on a scheduler thread and passes either the decoded response or
 * a NetworkException to one of two callbacks. doRequest first checks connectivity when the flag
 * listener asks for it. It then encodes the request, optionally encrypts it and adds signature
 * headers. Next it connects, optionally prefixes the body with a hash of the server certificates,
 * writes the body and classifies the response code. Thrown errors are mapped to NetworkException
 * subtypes, and the connection is disconnected on both the normal and the error path.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

public final class HttpRequestSender<RequestType, ResponseType> {
   /**
    * Used as the certificate hash when the hasher returns null, so the length prefix then encodes
    * 0.
    */
   public static final byte[] EMPTY_BYTES = new byte[0];
   public final String url;
   public final JsonConverter<RequestType, byte[]> requestEncoder;
   public final JsonConverter<byte[], ResponseType> responseDecoder;
   public final HandlerScheduler connectivityChecker;
   public final FlagListener flagListener;
   public final TimeUtils clock;
   public final StringMapProvider headerProvider;
   public final CertificateHasher certificateHasher;
   public final RequestSigner requestSigner;

   public HttpRequestSender(String url, JsonRequestEncoder requestEncoder, JsonConverter responseDecoder, HandlerScheduler connectivityChecker, FlagListener flagListener, TimeUtils clock, StringMapProvider headerProvider, CertificateHasher certificateHasher, RequestSigner requestSigner) {
      this.url = url;
      this.requestEncoder = requestEncoder;
      this.responseDecoder = responseDecoder;
      this.connectivityChecker = connectivityChecker;
      this.flagListener = flagListener;
      this.clock = clock;
      this.headerProvider = headerProvider;
      this.certificateHasher = certificateHasher;
      this.requestSigner = requestSigner;
   }

   public final void send(RequestType request, boolean shouldEncryptPayload, boolean signRequest, Map<String, String> headers, SuccessCallback<ResponseType> onSuccess, ResultCallback callback) {
      // The work is posted to the connectivityChecker scheduler, so the caller never blocks on the
      // network.
      this.connectivityChecker.post(() -> doRequest(this, callback, headers, request, shouldEncryptPayload, signRequest, onSuccess));
   }

   public static final void doRequest(HttpRequestSender sender, ResultCallback callback, Map headers, Object request, boolean shouldEncryptPayload, boolean signRequest, SuccessCallback onSuccess) {
      HttpsURLConnection connection = null;
      try {
         FlagListener flagListener = sender.flagListener;
         boolean connected;
         // Connectivity is checked only when the listener's flag is set; otherwise the request
         // proceeds as if connected.
         if (flagListener.flag.get()) {
            NetworkMonitor monitor = flagListener.preferences;
            // When DeviceInfo reports the SDK in range from N and the monitor is registered, the
            // monitor's cached enabled value is used. Otherwise the active NetworkInfo is queried,
            // and having no active network counts as disconnected.
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2) && monitor.registered.get()) {
               connected = monitor.enabled;
            } else {
               NetworkInfo activeNetworkInfo = monitor.connectivityManager.getActiveNetworkInfo();
               connected = activeNetworkInfo != null ? activeNetworkInfo.isConnectedOrConnecting() : false;
            }
         } else {
            connected = true;
         }
         if (!connected) {
            callback.onResult(new NetworkException.NetworkUnavailableException(sender.url));
            return;
         }
         // Without caller headers, the provider's map is used, and the encryption and signature
         // headers below are put into that map.
         if (headers == null) {
            headers = sender.headerProvider.getHeaders();
         }
         byte[] body = (byte[]) sender.requestEncoder.convert(request);
         // Encryption happens before signing, so buildSignedParams receives the encrypted body.
         if (shouldEncryptPayload) {
            body = PayloadCipher.encryptBytes(body);
            headers.put(StringRegistry.encryptionHeader(), (String) StringRegistry.encryptionHeaderValueLazy.getValue());
         }
         RequestSigner signer = sender.requestSigner;
         if (signer != null) {
            // A null result from the signer adds no headers.
            Map<String, String> signatureHeaders = signer.buildSignedParams(body);
            if (signatureHeaders != null) {
               headers.putAll(signatureHeaders);
            }
         }
         connection = (HttpsURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(sender.url).openConnection());
         // Read and connect timeouts are 10 seconds each; exceeding either raises
         // SocketTimeoutException, which the catch maps to NetworkTimeoutException.
         connection.setReadTimeout(10000);
         connection.setConnectTimeout(10000);
         connection.setRequestMethod("POST");
         connection.setDoOutput(true);
         for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
         }
         // The body is streamed in 1024-byte chunks instead of being buffered to compute a
         // Content-Length.
         connection.setChunkedStreamingMode(1024);
         SystemClock.elapsedRealtime();
         connection.connect();
         // Server certificates are only available after connect, so the prefix is built after
         // connecting and before the body is written.
         if (signRequest) {
            byte[] certificateHash = sender.certificateHasher.encodeCertificates(ArraysKt.toList(connection.getServerCertificates()));
            if (certificateHash == null) {
               certificateHash = EMPTY_BYTES;
            }
            // For a 32-byte hash the prefix is 0,0,0,32, so the bytes written are 4 + 32 + the
            // original body length.
            int length = certificateHash.length;
            // Prefixes the body with the big-endian hash length followed by the hash
            body = ArraysKt.plus(ArraysKt.plus(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length}, certificateHash), body);
         }
         try (OutputStream outputStream = connection.getOutputStream()) {
            outputStream.write(body);
         }
         int responseCode = connection.getResponseCode();
         // Any status from 200 to 399 counts as success.
         if (200 <= responseCode && responseCode < 400) {
            byte[] responseBytes;
            try (InputStream inputStream = connection.getInputStream()) {
               responseBytes = inputStream != null ? ByteStreamsKt.readBytes(inputStream) : null;
            }
            Object response = null;
            if (sender.responseDecoder != null && responseBytes != null) {
               String headerField = connection.getHeaderField(StringRegistry.encryptionHeader());
               // The response is decrypted only when it carries the encryption header and either
               // this request was encrypted or the header equals the expected value.
               byte[] decoded = headerField != null && (shouldEncryptPayload || headerField.contentEquals((String) StringRegistry.encryptionHeaderValueLazy.getValue())) ? PayloadCipher.decryptBytes(responseBytes) : responseBytes;
               response = sender.responseDecoder.convert(decoded);
            }
            // onSuccess receives null when there is no decoder or no body. If onSuccess throws,
            // the catch below also reports an error through callback.
            onSuccess.onSuccess(response);
         } else {
            // 4xx gives HttpErrorException with the code, 5xx and above gives HttpStatusException,
            // and anything else (for example 100 or -1) gives UnknownNetworkException.
            callback.onResult(400 <= responseCode && responseCode < 500
                  ? new NetworkException.HttpErrorException(responseCode, sender.url, null, 4)
                  : 500 <= responseCode
                  ? new NetworkException.HttpStatusException(sender.url, responseCode)
                  : new NetworkException.UnknownNetworkException(sender.url, null));
         }
         connection.getHeaderFields();
      } catch (Throwable error) {
         try {
            // SocketTimeoutException is an IOException, so it must be tested first to stay
            // distinct. HttpErrorException here carries code 0 and the cause.
            NetworkException exception = error instanceof SocketTimeoutException
                  ? new NetworkException.NetworkTimeoutException(sender.url, error)
                  : (error instanceof JSONException || error instanceof IOException)
                  ? new NetworkException.HttpErrorException(0, sender.url, error, 1)
                  : new NetworkException.UnknownNetworkException(sender.url, error);
            callback.onResult(exception);
         } finally {
            // connection is still null when the failure happened before openConnection, for
            // example during encoding.
            if (connection != null) {
               connection.disconnect();
            }
         }
         return;
      }
      // Reached after a success or an HTTP error status. The early connectivity return exits
      // before any connection exists.
      connection.disconnect();
   }

   public HttpRequestSender(String url, JsonRequestEncoder requestEncoder, JsonBodyDecoder responseDecoder, FlagListener flagListener, TimeUtils clock, CertificateHasher certificateHasher, RequestSigner requestSigner, int defaults) {
      // Bits of defaults select fallbacks: 4 drops the decoder, 8 creates a HandlerExecutor(4)
      // scheduler, 0x40 uses StaticParamsProvider headers, and 0x100 drops the signer. For
      // example, 0x48 gives a new scheduler and static headers but keeps the decoder and signer;
      // when bit 8 or 0x40 is clear, that argument is null.
      this(url, requestEncoder, (defaults & 4) != 0 ? null : responseDecoder, (defaults & 8) != 0 ? new HandlerExecutor(4) : null, flagListener, clock, (defaults & 0x40) != 0 ? new StaticParamsProvider() : null, certificateHasher, (defaults & 0x100) != 0 ? null : requestSigner);
   }

   /**
    * Receives connectivity failures, HTTP error statuses and mapped exceptions.
    */
   public interface ResultCallback {
      void onResult(NetworkException exception);
   }

   public interface SuccessCallback<ResponseType> {
      void onSuccess(ResponseType response);
   }
}
