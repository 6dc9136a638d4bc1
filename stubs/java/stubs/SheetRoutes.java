/*
 * Part of the stand-in for the app's own servers: the chord sheet endpoints. It serves the v2 song
 * (song/{artist}/{song}[/{version}].json), transposes it (song/{artist}/{song}/transpose.json with
 * tone, capo and tuning) and takes the auto-scroll log and the version hits (api/hits/song), over the sheets in stubs/data/songs.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SheetRoutes {
    private static final Gson GSON = new Gson();
    private static final List<String> NOTES = Arrays.asList("A", "A#", "B", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#");
    private static final List<String> FLATS = Arrays.asList("A", "Bb", "B", "C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab");
    /** Guitar tunings by the index the app sends; each is that many semitones below standard. */
    private static final List<String> TUNINGS = Arrays.asList("E A D G B E", "Eb Ab Db Gb Bb Eb", "D G C F A D", "Db Gb B E Ab Db", "C F Bb Eb G C");
    private static final List<String> INSTRUMENT_PAGES = Arrays.asList("ukulele", "cavaco", "keyboard", "viola");
    private static final Pattern CHORD = Pattern.compile("<b>([^<]+)</b>");
    private static final Pattern ROOT = Pattern.compile("([A-G][#b]?)");

    /** Bodies of the auto-scroll logs and of the version hits received, oldest first. */
    public static final List<String> AUTOSCROLL_LOGS = new CopyOnWriteArrayList<>();
    public static final List<JsonObject> VERSION_HITS = new CopyOnWriteArrayList<>();

    private SheetRoutes() {}

    public static void register() {
        StubServer.route("api.songsite.example", "/v2/song/", SheetRoutes::song);
        StubServer.route("master.songsite.example", "/api/v3/autoscroll", r -> {
            if (r.header("Authorization") == null) return StubServer.Response.json(401, "{}");
            AUTOSCROLL_LOGS.add(r.body);
            return StubServer.Response.json("{}");
        });
        StubServer.route("master.songsite.example", "/api/hits/song", r -> {
            JsonObject hit = GSON.fromJson(r.body, JsonObject.class);
            if (r.header("Authorization") == null || hit == null || !hit.has("mid") || !hit.has("sid")) return StubServer.Response.json(400, "{}");
            VERSION_HITS.add(hit);
            return StubServer.Response.json("{}");
        });
    }

    private static StubServer.Response song(StubServer.Request r) throws Exception {
        if (r.header("Authorization") == null || r.header("x-expires") == null) return StubServer.Response.json(401, "{\"error\":\"unsigned\"}");
        List<String> parts = new ArrayList<>();
        for (String p : r.path.substring("/v2/song/".length()).replaceAll("\\.json$", "").split("/")) if (!p.isEmpty()) parts.add(p);
        boolean transpose = !parts.isEmpty() && parts.get(parts.size() - 1).equals("transpose");
        if (transpose) parts.remove(parts.size() - 1);
        if (parts.size() < 2 || parts.size() > 3) return StubServer.Response.notFound();
        JsonObject song;
        try {
            song = GSON.fromJson(StubServer.data("songs/" + parts.get(0) + "/" + parts.get(1) + ".json"), JsonObject.class);
        } catch (java.nio.file.NoSuchFileException e) {
            return StubServer.Response.notFound();
        }
        // An instrument's page (the artist page's filter, "/artist/song/ukulele") is the song's first version, whose entity holds each instrument's shapes.
        if (parts.size() == 3 && INSTRUMENT_PAGES.contains(parts.get(2))) parts.remove(2);
        JsonObject version = null;
        for (JsonElement v : song.getAsJsonArray("versoes"))
            if (version == null || (parts.size() == 3 && v.getAsJsonObject().get("versao").getAsString().equals(parts.get(2)))) version = v.getAsJsonObject();
        if (parts.size() == 3 && !version.get("versao").getAsString().equals(parts.get(2))) return StubServer.Response.notFound();
        int tone = 0, capo = 0, tuning = 0;
        if (transpose) {
            tone = Integer.parseInt(r.query.getOrDefault("tone", "0"));
            capo = Integer.parseInt(r.query.getOrDefault("capo", "0"));
            tuning = Integer.parseInt(r.query.getOrDefault("tuning", "0"));
            if (tuning < 0 || tuning >= TUNINGS.size()) return StubServer.Response.json(400, "{\"error\":\"tuning\"}");
        }
        return StubServer.Response.json(GSON.toJson(entity(song, version, transpose, tone, capo, tuning)));
    }

    /** The sheet as the app reads it. Its chords move by tone, down by the capo and up as the tuning drops. */
    private static JsonObject entity(JsonObject song, JsonObject version, boolean transposed, int tone, int capo, int tuning) throws Exception {
        String artist = song.getAsJsonObject("artista").get("url").getAsString();
        String base = "/" + artist + "/" + song.get("url").getAsString() + "/";
        int shift = tone - capo + tuning;
        String key = version.get("tom").getAsString();
        boolean minor = key.endsWith("m");
        StringBuffer cifra = new StringBuffer();
        Set<String> names = new LinkedHashSet<>();
        Matcher m = CHORD.matcher(version.get("cifra").getAsString());
        while (m.find()) {
            String chord = transposeChord(m.group(1), shift);
            names.add(chord);
            m.appendReplacement(cifra, Matcher.quoteReplacement("<b>" + chord + "</b>"));
        }
        m.appendTail(cifra);
        JsonObject shapes = GSON.fromJson(StubServer.data("songs/chords.json"), JsonObject.class);
        JsonObject ukuleleShapes = GSON.fromJson(StubServer.data("songs/ukulele.json"), JsonObject.class);
        JsonArray chords = new JsonArray();
        for (String name : names) {
            JsonObject c = new JsonObject();
            c.addProperty("chord", name);
            c.addProperty("alt", name);
            JsonArray guitar = new JsonArray();
            String root = name.split("/")[0].replaceAll("^([A-G][#b]?m?).*", "$1");
            if (shapes.has(sharp(root))) guitar.add(shapes.get(sharp(root)));
            c.add("guitar", guitar);
            JsonArray ukulele = new JsonArray();
            if (ukuleleShapes.has(sharp(root))) ukulele.add(ukuleleShapes.get(sharp(root)));
            c.add("ukulele", ukulele);
            JsonArray keyboard = new JsonArray();
            keyboard.add(keys(root));
            c.add("keyboard", keyboard);
            chords.add(c);
        }
        JsonArray summaries = new JsonArray();
        for (JsonElement v : song.getAsJsonArray("versoes")) {
            JsonObject s = new JsonObject();
            s.add("id_cifra", v.getAsJsonObject().get("id_cifra"));
            s.add("versao", v.getAsJsonObject().get("versao"));
            s.add("label", v.getAsJsonObject().get("label"));
            s.addProperty("url", base + v.getAsJsonObject().get("versao").getAsString());
            s.addProperty("verified", false);
            summaries.add(s);
        }
        JsonObject group = new JsonObject();
        group.addProperty("tipo", 1);
        group.add("songs", summaries);
        JsonArray versions = new JsonArray();
        versions.add(group);

        JsonObject e = new JsonObject();
        e.add("id", version.get("id_cifra"));
        e.addProperty("tipo", version.get("tipo").getAsInt());
        e.addProperty("cifra", cifra.toString());
        e.add("versao", version.get("versao"));
        e.add("label", version.get("label"));
        e.addProperty("tom", minor ? key.substring(0, key.length() - 1) : key);
        if (transposed) e.addProperty("tom_modificado", transposeChord(key, tone).replaceAll("m$", ""));
        e.addProperty("isMinorScale", minor);
        e.addProperty("afinacao", TUNINGS.get(tuning));
        e.addProperty("capo", capo);
        e.addProperty("url", base + version.get("versao").getAsString());
        e.add("compositores", version.get("compositores"));
        e.add("contribuidores", new JsonArray());
        JsonObject musica = new JsonObject();
        musica.add("id", song.get("id"));
        musica.add("nome", song.get("nome"));
        musica.add("url", song.get("url"));
        musica.add("artista", song.get("artista"));
        e.add("musica", musica);
        e.add("acordes", chords);
        e.add("versoes", versions);
        return e;
    }

    /** Moves every note of a chord (its root and any bass after a slash) by semitones. */
    static String transposeChord(String chord, int semitones) {
        StringBuffer out = new StringBuffer();
        String[] parts = chord.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) out.append('/');
            Matcher n = ROOT.matcher(parts[i]);
            if (n.lookingAt()) {
                int index = NOTES.indexOf(sharp(n.group(1)));
                out.append(index < 0 ? n.group(1) : NOTES.get(Math.floorMod(index + semitones, 12))).append(parts[i].substring(n.end()));
            } else {
                out.append(parts[i]);
            }
        }
        return out.toString();
    }

    /** A triad on the keyboard, keys numbered from C = 1: root, third (minor when the chord is) and fifth. */
    private static String keys(String chord) {
        String root = sharp(chord).replaceAll("m$", "");
        int c = (NOTES.indexOf(root) + 9) % 12 + 1;
        int third = chord.endsWith("m") ? 3 : 4;
        return c + " " + ((c - 1 + third) % 12 + 1) + " " + ((c - 1 + 7) % 12 + 1);
    }

    private static String sharp(String note) {
        String root = note.replaceAll("m$", "");
        int flat = FLATS.indexOf(root);
        return (flat >= 0 ? NOTES.get(flat) : root) + (note.endsWith("m") ? "m" : "");
    }
}
