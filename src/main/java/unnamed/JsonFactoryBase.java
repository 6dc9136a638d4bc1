/*
 * A base for factories that create generators and parsers, with helpers that write any value as
 * JSON. encodeToBytes writes through a new generator into an in-memory buffer. writeToString
 * decodes that buffer as UTF-8, and writePretty and writeCompact only choose the formatting.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public abstract class JsonFactoryBase {

  /** Creates a generator writing to the given stream with the given charset. */
  public abstract ValueGenerator createGenerator(OutputStream stream, Charset enc) throws IOException;

  public abstract ValueParser createParserFromStream(InputStream stream) throws IOException;

  public abstract ValueParser createParserWithCharset(InputStream stream, Charset charset) throws IOException;

  public abstract ValueParser createParserFromString(String json) throws IOException;

  public final ByteArrayOutputStream encodeToBytes(Object value, boolean pretty) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ValueGenerator gen = createGenerator(bos, JsonCharsets.DEFAULT);
    // The pretty printer has to be set before writeValue for it to affect the output.
    if (pretty) {
      gen.usePrettyPrinter();
    }
    gen.writeValue(value);
    // flush pushes buffered output into bos before it is returned; the generator itself is not
    // closed.
    gen.flush();
    return bos;
  }

  public final String writePretty(Object value) throws IOException {
    return writeToString(value, true);
  }

  public final String writeCompact(Object value) throws IOException {
    return writeToString(value, false);
  }

  public final String writeToString(Object value, boolean pretty) throws IOException {
    return encodeToBytes(value, pretty).toString("UTF-8");
  }
}
