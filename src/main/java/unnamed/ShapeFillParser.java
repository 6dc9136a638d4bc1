/*
 * Reads one gradient fill object from a JSON stream into a GradientFill, taking its keys in any
 * order by their index in NAMES. The reader must already be inside the object, and the loop stops
 * at its end without consuming the closing brace. Unknown keys are skipped. Missing values keep
 * their defaults: winding fill, not hidden, and null for the other values.
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

public class ShapeFillParser {

    /**
     * Order matters here: selectName returns the position in this list, and the switch cases below
     * match on that position.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("p", "k");

    public static GradientFill parse(JsonReader reader, CacheEntry cacheEntry) throws IOException {
        String name = null;
        Path.FillType fillType = Path.FillType.WINDING;

        AnimatableIntegerValue gradientColor = null;
        GradientType gradientType = null;
        AnimatableGradientColorValue gradientStops = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    continue;
                case 1:
                    // Reset for each gradient object; if "k" comes before "p", the colors are
                    // parsed with -1 as the count.
                    int pointCount = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(POINT_NAMES)) {
                            case 0:
                                pointCount = reader.nextInt();
                                break;
                            case 1:
                                gradientStops = AnimatableValueParser.parseGradientColor(reader, cacheEntry, pointCount);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    continue;
                case 2:
                    gradientColor = AnimatableValueParser.parseInteger(reader, cacheEntry);
                    continue;
                case 3:
                    // Only 1 gives linear; any other number, including 0, gives radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    continue;
                case 4:
                    startPoint = AnimatableValueParser.parsePoint(reader, cacheEntry);
                    continue;
                case 5:
                    endPoint = AnimatableValueParser.parsePoint(reader, cacheEntry);
                    continue;
                case 6:
                    // Only 1 keeps winding; any other number switches to even-odd.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    continue;
                case 7:
                    hidden = reader.nextBoolean();
                    continue;
                default:
                    // For an unmatched key, both the name and its value are skipped so the loop
                    // stays in step with the stream.
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        // Without an explicit value, a constant 100 is used.
        return new GradientFill(name, gradientType, fillType, gradientStops, gradientColor == null ? new AnimatableIntegerValue(Collections.singletonList(new Keyframe(100))) : gradientColor, startPoint, endPoint, null, null, hidden);
    }
}
