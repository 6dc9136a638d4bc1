/*
 * Gson type adapter that maps a chord JSON object to ChordApiV2Entity and back by hand, one field
 * per known key. The string-list fields share one list adapter that reads each element with Gson's
 * string adapter into an ArrayList, and the two text fields use that string adapter directly.
 * Reading and writing use the same key names, so a written entity reads back with the same
 * populated fields.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fennenex.cifraclub.domain.model.old.api.ChordApiV2Entity;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.ArrayList;

public final class ChordApiV2EntityTypeAdapter extends TypeAdapter<ChordApiV2Entity> {
    public static final TypeToken<ChordApiV2Entity> TYPE_TOKEN = TypeToken.get(ChordApiV2Entity.class);

    public final Gson gson;
    /**
     * Built once per adapter and reused for all seven instrument lists.
     */
    public final TypeAdapter<ArrayList<String>> stringListAdapter;

    public ChordApiV2EntityTypeAdapter(Gson gson) {
        this.gson = gson;
        this.stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ArrayListInstantiator<String>());
    }

    @Override
    public ChordApiV2Entity read(JsonReader reader) throws IOException {
        // A JSON null yields a null entity; the null token is consumed so the reader moves on to
        // the next value.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Any other non-object value, such as an array or a string, is skipped whole and also
        // yields null instead of failing.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            // Read and discard
            reader.skipValue();
            return null;
        }
        reader.beginObject();
        ChordApiV2Entity entity = new ChordApiV2Entity();

        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys not listed below are skipped, and keys missing from the JSON leave the field as
            // the no-arg constructor set it. A repeated key overwrites the earlier value.
            switch (name) {
                case "guitar":
                    entity.guitar = this.stringListAdapter.read(reader);
                    break;
                case "cavaco":
                    entity.cavaco = this.stringListAdapter.read(reader);
                    break;
                case "keyboard":
                    entity.keyboard = this.stringListAdapter.read(reader);
                    break;
                case "ukulele":
                    entity.ukulele = this.stringListAdapter.read(reader);
                    break;
                // Here the JSON keys differ from the field names: "viola" fills violaCaipiraD,
                // "viola_mi" violaCaipiraE and "viola_ra" violaCaipiraRA.
                case "viola":
                    entity.violaCaipiraD = this.stringListAdapter.read(reader);
                    break;
                case "viola_mi":
                    entity.violaCaipiraE = this.stringListAdapter.read(reader);
                    break;
                case "viola_ra":
                    entity.violaCaipiraRA = this.stringListAdapter.read(reader);
                    break;
                // The "chord" key maps to the entity's name field.
                case "chord":
                    entity.name = TypeAdapters.STRING.read(reader);
                    break;
                case "alt":
                    entity.alt = TypeAdapters.STRING.read(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return entity;
    }

    @Override
    public void write(JsonWriter writer, ChordApiV2Entity source) throws IOException {
        // A null entity is written as a JSON null.
        if (source == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Null fields are left out instead of being written as null, so an entity with only guitar
        // set writes just {"guitar":[...]}.
        if (source.guitar != null) {
            writer.name("guitar");
            this.stringListAdapter.write(writer, source.guitar);
        }
        if (source.cavaco != null) {
            writer.name("cavaco");
            this.stringListAdapter.write(writer, source.cavaco);
        }
        if (source.keyboard != null) {
            writer.name("keyboard");
            this.stringListAdapter.write(writer, source.keyboard);
        }
        if (source.ukulele != null) {
            writer.name("ukulele");
            this.stringListAdapter.write(writer, source.ukulele);
        }
        if (source.violaCaipiraD != null) {
            writer.name("viola");
            this.stringListAdapter.write(writer, source.violaCaipiraD);
        }
        if (source.violaCaipiraE != null) {
            writer.name("viola_mi");
            this.stringListAdapter.write(writer, source.violaCaipiraE);
        }
        if (source.violaCaipiraRA != null) {
            writer.name("viola_ra");
            this.stringListAdapter.write(writer, source.violaCaipiraRA);
        }
        if (source.name != null) {
            writer.name("chord");
            TypeAdapters.STRING.write(writer, source.name);
        }
        if (source.alt != null) {
            writer.name("alt");
            TypeAdapters.STRING.write(writer, source.alt);
        }
        writer.endObject();
    }
}
