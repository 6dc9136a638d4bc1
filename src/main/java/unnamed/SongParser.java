/*
 * Reads the fields of one JSON object from a streaming reader into SongData. Keys are matched
 * against a fixed option list, and unknown keys are skipped. Absent keys leave the type and the
 * parsed values null and the flag false. Opening and closing the object are left to the caller.
 */
package unnamed;

import java.io.IOException;

public class SongParser {

    /**
     * selectName returns a position in this list, so entries 0 to 4 line up with the switch cases
     * below, and reordering them changes which field each key fills.
     */
    public static StreamingJsonReader.Options FIELD_NAMES = StreamingJsonReader.Options.of(
      "nm",
      "c",
      "o", 
      "tr", 
      "hd");

    public static SongData parseSong(StreamingJsonReader reader, CacheEntry cacheEntry) throws IOException {
        String type = null;
        NumericValue header = null;
        NumericValue content = null;
        CompositeValue tabs = null;
        boolean isInternational = false;
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    type = reader.nextString();
                    break;
                case 1:
                    // The "c" and "o" keys go through the same numeric parser with the same false
                    // flag.
                    header = NumericValueParser.parse(reader, cacheEntry, false);
                    break;
                case 2:
                    content = NumericValueParser.parse(reader, cacheEntry, false);
                    break;
                case 3:
                    tabs = CompositeValueParser.parse(reader, cacheEntry);
                    break;
                case 4:
                    isInternational = reader.nextBoolean();
                    break;
                default:
                    // Names that match no option reach this case, and their values are skipped so
                    // the reader stays in step.
                    reader.skipValue();
                    break;
            }
        }

        return new SongData(type, header, content, tabs, isInternational);
    }
}
