/*
 * Wraps a stream and reports end of stream once a byte budget is used up, counting the bytes each
 * read returns.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream stream;
    public long remaining;

    public LimitedInputStream(InputStream stream, long remaining) {
        this.stream = stream;
        this.remaining = remaining;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.stream.close();
        this.remaining = 0;
    }

    @Override
    public final int read() throws IOException {
        // At zero or a negative budget, both read methods return -1 without touching the wrapped
        // stream.
        if (this.remaining <= 0) {
            return -1;
        }
        this.remaining--;
        return this.stream.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // Asks for at most the remaining budget: with 5 left and a length of 8, only 5 bytes are
        // requested.
        int read = this.stream.read(buffer, offset, (int) Math.min((long) length, this.remaining));
        if (read != -1) {
            this.remaining -= (long) read;
        }
        return read;
    }
}
