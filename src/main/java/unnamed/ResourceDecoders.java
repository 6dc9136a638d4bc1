/*
 * The static block reads DecoderDefaults.INSTANCE when the class initializes; decode returns null
 * for any arguments.
 */
package unnamed;

import java.io.IOException;

public final class ResourceDecoders {
    static {
        DecoderDefaults defaults = DecoderDefaults.INSTANCE;
    }

    public static Request2 decode(Source source, Response3 target) throws IOException {
        return null;
    }
}
