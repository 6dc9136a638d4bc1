/*
 * Abstract target that receives a slice of a byte array; a write may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
