/*
 * Decodes a source into a Resource for a given width and height.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

    public abstract Resource<Z> decode(T source, int width, int height) throws IOException;

    public abstract String getId();
}
