/*
 * Presents a JsonReader as a JsonParser whose codec is the given JsonFactory. Nearly every call
 * goes straight to the wrapped reader. Only the token methods translate, passing the reader's
 * token through JsonFactory.convertToken. skipChildren returns the adapter rather than the reader,
 * so chained calls stay on the JsonParser side.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class JsonReaderAdapter extends JsonParser {
    public final JsonFactory factory;
    /**
     * Closing the adapter closes this reader.
     */
    public final JsonReader parser;

    public JsonReaderAdapter(JsonFactory factory, JsonReader parser) {
        this.factory = factory;
        this.parser = parser;
    }

    @Override
    public JsonFactory getCodec() {
        return this.factory;
    }

    @Override
    public void close() throws IOException {
        this.parser.close();
    }

    @Override
    public BigInteger getBigIntegerValue() throws IOException {
        return this.parser.getBigIntegerValue();
    }

    @Override
    public byte getByteValue() throws IOException {
        return this.parser.getByteValue();
    }

    @Override
    public String getText() throws IOException {
        return this.parser.getText();
    }

    @Override
    public JsonToken getCurrentToken() {
        // No token is cached here; each call reads the reader's current token afresh and converts
        // it.
        return JsonFactory.convertToken(this.parser.getCurrentToken());
    }

    @Override
    public BigDecimal getDecimalValue() throws IOException {
        return this.parser.getDecimalValue();
    }

    @Override
    public double getDoubleValue() throws IOException {
        return this.parser.getDoubleValue();
    }

    @Override
    public float getFloatValue() throws IOException {
        return this.parser.getFloatValue();
    }

    @Override
    public int getIntValue() throws IOException {
        return this.parser.getIntValue();
    }

    @Override
    public long getLongValue() throws IOException {
        return this.parser.getLongValue();
    }

    @Override
    public short getShortValue() throws IOException {
        return this.parser.getShortValue();
    }

    @Override
    public String getValueAsString() throws IOException {
        return this.parser.getValueAsString();
    }

    @Override
    public JsonToken nextToken() throws IOException {
        // Advancing happens only in the reader; the adapter keeps no position of its own.
        return JsonFactory.convertToken(this.parser.nextToken());
    }

    @Override
    public JsonParser skipChildren() throws IOException {
        this.parser.skipChildren();
        return this;
    }
}
