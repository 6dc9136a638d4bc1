/*
 * Wraps an InputStream and feeds a NetworkMetricBuilder as data is consumed: the bytes counted,
 * the time of the first read and the time the stream ended. Each read updates the payload byte
 * total. The first end-of-stream read records the end time and calls build. close writes the byte
 * count, the first-byte time and the end time, then calls build as well. An IOException from the
 * wrapped stream records the current elapsed time as completion, is logged through MetricsUtils
 * and is rethrown. All times are the timer's elapsed microseconds.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;

public final class MetricsInputStream extends InputStream {
    /**
     * -1 means nothing has been counted yet; the first read or skip replaces it with a real total.
     */
    public long bytesRead = -1;
    /**
     * Stays -1 until end of stream is seen or close runs; once it is set, later reads count bytes
     * instead of ending again.
     */
    public long endDurationMicros = -1;
    public long firstByteMicros;
    public final InputStream inputStream;
    public final NetworkMetricBuilder metrics;
    public final Timer timer;

    public MetricsInputStream(InputStream inputStream, NetworkMetricBuilder builder, Timer timer) {
        this.timer = timer;
        this.inputStream = inputStream;
        this.metrics = builder;
        // Starts from whatever the builder already holds; if that is -1, the first read or skip
        // sets it.
        this.firstByteMicros = builder.getTimeToResponseInitiatedMicros();
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        try {
            return this.inputStream.available();
        } catch (IOException e) {
            this.metrics.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            MetricsUtils.logError(this.metrics);
            throw e;
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // This time is taken before the wrapped stream is closed, so a slow close does not
        // lengthen the recorded end time.
        long microsNow = this.timer.getDurationMicros();
        // If end of stream was already reached, that earlier time is kept rather than the close
        // time.
        if (this.endDurationMicros == -1) {
            this.endDurationMicros = microsNow;
        }
        try {
            this.inputStream.close();
            long byteCount = this.bytesRead;
            // Values still at -1 were never measured and are left out of the metric.
            if (byteCount != -1) {
                this.metrics.setResponsePayloadBytes(byteCount);
            }
            long firstByte = this.firstByteMicros;
            if (firstByte != -1) {
                this.metrics.setTimeToResponseInitiatedMicros(firstByte);
            }
            this.metrics.setTimeToResponseCompletedMicros(this.endDurationMicros);
            this.metrics.build();
        } catch (IOException exception) {
            this.metrics.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            MetricsUtils.logError(this.metrics);
            throw exception;
        }
    }

    @Override // java.io.InputStream
    public void mark(int readLimit) {
        // mark and markSupported only delegate; mark records no timing.
        this.inputStream.mark(readLimit);
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.inputStream.markSupported();
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        try {
            int data = this.inputStream.read();
            // The time is taken after the wrapped read returns, so the first-byte time includes
            // the wait for data.
            long microsNow = this.timer.getDurationMicros();
            if (this.firstByteMicros == -1) {
                this.firstByteMicros = microsNow;
            }
            // The first -1 with no recorded end marks end of stream; any later -1 lands in the
            // counting branch and adds 0. Example: three one-byte reads give totals 1, 2 and 3,
            // then a -1 records the end and builds.
            if (data != -1 || this.endDurationMicros != -1) {
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + (data != -1 ? 1 : 0);
                this.bytesRead = total;
                this.metrics.setResponsePayloadBytes(total);
            } else {
                this.endDurationMicros = microsNow;
                this.metrics.setTimeToResponseCompletedMicros(microsNow);
                this.metrics.build();
            }
            return data;
        } catch (IOException exception) {
            this.metrics.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            MetricsUtils.logError(this.metrics);
            throw exception;
        }
    }

    @Override // java.io.InputStream
    public void reset() throws IOException {
        try {
            // A failed reset is recorded like a failed read, as a completed response with an
            // error.
            this.inputStream.reset();
        } catch (IOException exception) {
            this.metrics.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            MetricsUtils.logError(this.metrics);
            throw exception;
        }
    }

    @Override // java.io.InputStream
    public long skip(long byteCount) throws IOException {
        try {
            long skipped = this.inputStream.skip(byteCount);
            long microsNow = this.timer.getDurationMicros();
            if (this.firstByteMicros == -1) {
                this.firstByteMicros = microsNow;
            }
            // Skipped bytes count toward the payload total like read bytes; reaching the end
            // branch here records the end time without calling build.
            if (skipped != -1 || this.endDurationMicros != -1) {
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + skipped;
                this.bytesRead = total;
                this.metrics.setResponsePayloadBytes(total);
            } else {
                this.endDurationMicros = microsNow;
                this.metrics.setTimeToResponseCompletedMicros(microsNow);
            }
            return skipped;
        } catch (IOException exception) {
            this.metrics.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            MetricsUtils.logError(this.metrics);
            throw exception;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int read = this.inputStream.read(buffer, offset, length);
            long microsNow = this.timer.getDurationMicros();
            if (this.firstByteMicros == -1) {
                this.firstByteMicros = microsNow;
            }
            if (read != -1 || this.endDurationMicros != -1) {
                // Math.max stops a repeated end-of-stream -1 from lowering the total: after reads
                // of 100 and 50 the total is 150, and a later -1 leaves it at 150.
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + Math.max(read, 0);
                this.bytesRead = total;
                this.metrics.setResponsePayloadBytes(total);
            } else {
                this.endDurationMicros = microsNow;
                this.metrics.setTimeToResponseCompletedMicros(microsNow);
                this.metrics.build();
            }
            return read;
        } catch (IOException exception) {
            this.metrics.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            MetricsUtils.logError(this.metrics);
            throw exception;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        try {
            int read = this.inputStream.read(buffer);
            long microsNow = this.timer.getDurationMicros();
            if (this.firstByteMicros == -1) {
                this.firstByteMicros = microsNow;
            }
            if (read != -1 || this.endDurationMicros != -1) {
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + Math.max(read, 0);
                this.bytesRead = total;
                this.metrics.setResponsePayloadBytes(total);
            } else {
                this.endDurationMicros = microsNow;
                this.metrics.setTimeToResponseCompletedMicros(microsNow);
                this.metrics.build();
            }
            return read;
        } catch (IOException exception) {
            this.metrics.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            MetricsUtils.logError(this.metrics);
            throw exception;
        }
    }
}
