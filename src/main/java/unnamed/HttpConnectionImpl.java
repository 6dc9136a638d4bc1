/*
 * Adapts an HttpURLConnection to the ArchiveEntry request contract. Headers go straight onto the
 * connection, and createReader sends any body and connects. Redirects are not followed, and
 * createReader must come after all headers are added.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class HttpConnectionImpl extends ArchiveEntry {

    public final HttpURLConnection connection;

    public HttpConnectionImpl(HttpURLConnection connection) {
        this.connection = connection;
        this.connection.setInstanceFollowRedirects(false);
    }

    @Override
    public void writeEntry(String name, String value) {
        // addRequestProperty appends, so repeating a name sends several values instead of
        // replacing one.
        connection.addRequestProperty(name, value);
    }

    @Override
    public HttpResponse2 createReader() throws IOException {
        HttpURLConnection conn = this.connection;

        if (getStream() != null) {

            String contentType = getTitle();
            if (contentType != null) {
                writeEntry("Content-Type", contentType);
            }
            String contentEncoding = getName();
            if (contentEncoding != null) {
                writeEntry("Content-Encoding", contentEncoding);
            }
            long contentLength = getLength();
            if (contentLength >= 0) {
                conn.setRequestProperty("Content-Length", Long.toString(contentLength));
            }
            String requestMethod = conn.getRequestMethod();

            if ("POST".equals(requestMethod) || "PUT".equals(requestMethod)) {
                conn.setDoOutput(true);
                // An unknown negative length, or one past int range, streams in default-size
                // chunks; e.g. 5 GB goes chunked and 1024 bytes goes fixed-length.
                if (contentLength < 0 || contentLength > Integer.MAX_VALUE) {
                    conn.setChunkedStreamingMode(0);
                } else {
                    conn.setFixedLengthStreamingMode((int) contentLength);
                }
                final OutputStream os = conn.getOutputStream();
                try {
                    getStream().writeTo(os);
                } catch (Throwable t) {
                    // The stream is closed before the original error is rethrown, and any close
                    // error is dropped so it cannot mask that error.
                    try {
                        os.close();
                    } catch (IOException e) {
                        // ignore
                    }
                    throw t;
                }
                os.close();
            } else {
                // Methods other than POST and PUT pass only with a length of exactly 0; an unknown
                // length of -1 fails too.
                Preconditions.checkArgument(contentLength == 0L, "%s with non-zero content length is not supported", requestMethod);
            }
        }

        try {
            conn.connect();
            return new HttpUrlResponse(conn);
        } catch (Throwable t) {
            conn.disconnect();
            throw t;
        }
    }

    @Override
    public void onProgress(int readLen, int connLen) {
        // The first argument becomes the connect timeout and the second the read timeout, both in
        // milliseconds.
        connection.setReadTimeout(connLen);
        connection.setConnectTimeout(readLen);
    }
}
