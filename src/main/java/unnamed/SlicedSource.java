/*
 * Exposes a window of another lb7 source, clamping offsets to that source's size and forwarding
 * reads to it with shifted offsets.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedSource extends lb7 {
    public final lb7 source;
    public final long start;
    public final long end;

    public SlicedSource(lb7 source, long start, long end) {
        this.source = source;
        this.start = this.clampOffset(start);
        // The third argument is added to the clamped start, so it acts as a length: with a source
        // of size 100, a start of 90 and 20 give the range 90 to 100, size 10.
        this.end = this.clampOffset(this.start + end);
    }

    @Override
    public final long size() {
        return this.end - this.start;
    }

    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        long start = this.clampOffset(this.start + offset);
        long end = this.clampOffset(start + length);
        return this.source.openStream(start, end - start);
    }

    @Override
    public final void close() throws IOException {
    }

    // Keeps the offset within the bounds of the underlying source.
    public final long clampOffset(long offset) {
        if (offset < 0) return 0;
        if (offset > (long) this.source.size()) return this.source.size();
        return offset;
    }
}
