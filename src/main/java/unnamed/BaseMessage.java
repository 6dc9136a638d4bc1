/*
 * Defines a message base whose writeTo emits a length prefix and then the body through a
 * CodedOutput whose buffer is sized for both. It also defines a builder base whose nested stream
 * caps how many bytes reach a reader. Both wrap methods hand the message to a new MessageWrapper.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BaseMessage
        implements SerializableMessage {
    public int memoizedSize = 0;

    // Writes the serialized size first, then the message itself.
    public void writeTo(OutputStream output) throws IOException {
        // Computed once and reused for both the buffer size and the length prefix, so the two
        // always agree.
        int serialized = getSerializedSize();
        CodedOutput codedOutput = CodedOutput.newInstance(
                output, CodedOutput.preferredBufferSize(
                        CodedOutput.lengthPrefixSize(serialized) + serialized));
        codedOutput.writeLength(serialized);
        serializeTo(codedOutput);
        codedOutput.flush();
    }

    public MessageWrapper wrap() {
        return new MessageWrapper(this);
    }

    public abstract static class AbstractBuilder<BuilderType extends AbstractBuilder>
            implements SerializableMessage.Builder {
        @Override
        public abstract BuilderType mergeFrom(CodedInput input, ExtensionLookup extensions) throws IOException;

        // Input stream that lets at most a fixed number of bytes through.
        public static final class LimitedInputStream
                extends FilterInputStream {
            /**
             * Bytes still allowed through; it drops only by what the wrapped stream actually
             * returned.
             */
            public int remaining;

            public LimitedInputStream(InputStream in, int limit) {
                super(in);
                remaining = limit;
            }

            @Override
            public int available() throws IOException {
                return Math.min(super.available(), remaining);
            }

            @Override
            public int read() throws IOException {
                if (remaining <= 0) {
                    return -1;
                }
                int result = super.read();
                // A -1 end-of-stream result leaves the budget untouched.
                if (result >= 0) {
                    remaining -= 1;
                }
                return result;
            }

            @Override
            public long skip(long n) throws IOException {
                // The request is clamped to remaining, so the returned count fits in an int and
                // the cast below cannot overflow.
                n = super.skip(Math.min(n, remaining));
                if (n >= 0L) {
                    remaining -= (int) n;
                }
                return n;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (remaining <= 0) {
                    return -1;
                }
                // Example: with remaining 5, a request for 8 bytes asks the wrapped stream for 5;
                // if 3 arrive, remaining becomes 2 and the next read can get at most 2.
                len = Math.min(len, remaining);
                int result = super.read(b, off, len);
                if (result >= 0) {
                    remaining -= result;
                }
                return result;
            }
        }

        public static MessageWrapper wrap(SerializableMessage msg) {
            return new MessageWrapper(msg);
        }
    }
}
