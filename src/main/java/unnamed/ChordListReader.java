/*
 * Reads the fields of one JSON object from a streaming reader into a ContentGroup. nm gives the
 * name, hd the hidden flag, and it an array of items parsed one at a time; null items are dropped
 * and unknown fields are skipped.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChordListReader {
    public static JsonStreamReader.Selector selector;
    static {
    	selector = JsonStreamReader.Selector.create("nm", "hd", "it");
    }

    /**
     * The caller must have entered the object already, since the loop only runs while fields
     * remain and never consumes braces. Absent fields leave the name null, hidden false and the
     * item list empty.
     */
    public static ContentGroup readSection(JsonStreamReader reader, CacheEntry entry) throws IOException {
        List<ContentItem> items = new ArrayList<ContentItem>();
        String name = null;
        boolean hidden = false;
        while(reader.hasNext()) {
            switch(reader.selectName(ChordListReader.selector)) {
                case 0: {
                    name = reader.nextString();
                    continue;
                }
                case 1: {
                    hidden = reader.nextBoolean();
                    continue;
                }
                case 2: {
                    reader.beginArray();
                    while(reader.hasNext()) {
                        ContentItem item = ContentItemParser.parse(reader, entry);
                        if(item != null) {
                            items.add(item);
                        }
                    }

                    reader.endArray();
                    continue;
                }
                default: {
                    reader.skipValue();
                }
            }
        }

        return new ContentGroup(name, items, hidden);
    }
}
