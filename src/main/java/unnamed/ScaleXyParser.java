/*
 * Parses a scale given in percent into a ScaleXy, optionally wrapped in a JSON array.
 */
package unnamed;

import java.io.IOException;

public class ScaleXyParser implements ValueParser<ScaleXy> {

    public static final ScaleXyParser INSTANCE = new ScaleXyParser();

    @Override
    public ScaleXy parse(JsonReader reader, float scale) throws IOException {
        boolean arrayStarted = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (arrayStarted) {
            reader.beginArray();
        }
        float sx = (float) reader.nextDouble();
        float sy = (float) reader.nextDouble();
        // Values after the first two, such as a third component, are skipped.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (arrayStarted) {
            reader.endArray();
        }
        // Example: [50, 200, 100] with scale 2 gives sx 1.0 and sy 4.0.
        return new ScaleXy((sx / 100f) * scale, (sy / 100f) * scale);
    }
}
