package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A DataSource that implements direct digest computation.
 */
public final class ByteBufferDataSource implements DataSource {
    // Note: buffer is a slice of a parameter passed to the constructor to avoid changes
    // in position, limit and mark.
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer.slice();
    }

    @Override
    public final long size() {
        // Capacity of the slice, which equals the bytes that were remaining in the constructor's
        // buffer when this source was built.
        return buffer.capacity();
    }

    @Override
    public final void updateDigests(MessageDigest[] digests, long offset, int size)
            throws IOException {
        // MessageDigest.update takes a ByteBuffer with changing position, so guard against
        // concurrent modifications of buffer position by this and other threads.
        ByteBuffer slice;
        synchronized (buffer) {
            ((Buffer) buffer).clear();
            ((Buffer) buffer).position((int) offset);
            ((Buffer) buffer).limit((int) offset + size);
            // Slicing under the lock gives this call its own position and limit, so the digest
            // loop below runs without holding the lock.
            slice = buffer.slice();
        }
        for (MessageDigest digest : digests) {
            ((Buffer) slice).position(0);
            digest.update(slice);
        }
    }
}
