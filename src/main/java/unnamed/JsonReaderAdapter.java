package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Adapts JsonReader to the JsonParser API. Every call delegates, and only token types are mapped
 * through JsonFactory.convertToken.
 */
public final class JsonReaderAdapter extends JsonParser {
    public final JsonFactory factory;
    public final JsonReader parser;

    public JsonReaderAdapter(JsonFactory factory, JsonReader parser) {
        this.factory = factory;
        this.parser = parser;
    }

    @Override // unnamed.JsonParser
    public JsonFactory getCodec() {
        return this.factory;
    }

    @Override // unnamed.JsonParser
    public void close() throws IOException {
        this.parser.close();
    }

    @Override // unnamed.JsonParser
    public BigInteger getBigIntegerValue() throws IOException {
        return this.parser.getBigIntegerValue();
    }

    @Override // unnamed.JsonParser
    public byte getByteValue() throws IOException {
        return this.parser.getByteValue();
    }

    @Override // unnamed.JsonParser
    public String getText() throws IOException {
        return this.parser.getText();
    }

    @Override // unnamed.JsonParser
    public JsonToken getCurrentToken() {
        return JsonFactory.convertToken(this.parser.getCurrentToken());
    }

    @Override // unnamed.JsonParser
    public BigDecimal getDecimalValue() throws IOException {
        return this.parser.getDecimalValue();
    }

    @Override // unnamed.JsonParser
    public double getDoubleValue() throws IOException {
        return this.parser.getDoubleValue();
    }

    @Override // unnamed.JsonParser
    public float getFloatValue() throws IOException {
        return this.parser.getFloatValue();
    }

    @Override // unnamed.JsonParser
    public int getIntValue() throws IOException {
        return this.parser.getIntValue();
    }

    @Override // unnamed.JsonParser
    public long getLongValue() throws IOException {
        return this.parser.getLongValue();
    }

    @Override // unnamed.JsonParser
    public short getShortValue() throws IOException {
        return this.parser.getShortValue();
    }

    @Override // unnamed.JsonParser
    public String getValueAsString() throws IOException {
        return this.parser.getValueAsString();
    }

    @Override // unnamed.JsonParser
    public JsonToken nextToken() throws IOException {
        return JsonFactory.convertToken(this.parser.nextToken());
    }

    @Override // unnamed.JsonParser
    public JsonParser skipChildren() throws IOException {
        this.parser.skipChildren();
        return this;
    }
}
