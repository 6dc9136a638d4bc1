/*
 * Stand-in for the discovery endpoints of the app's servers (genres, home, top lists, search),
 * working over the made-up catalog in stubs/data/catalog/catalog.json.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class DiscoveryRoutes {
    private static final String API = "api.chordsapp.example";
    private static JsonObject catalog;

    private DiscoveryRoutes() {}

    public static void register() {
        StubServer.route(API, "/v3/genres", r -> StubServer.Response.json(genres().toString()));
        StubServer.route(API, "/v3/home/", r -> home(r.path.substring("/v3/home/".length())));
        StubServer.route(API, "/v3/top/songs", r -> topSongs(r.query.get("genre"), limit(r)));
        StubServer.route(API, "/v3/top/artists", r -> topArtists(r.query.get("genre"), limit(r)));
        StubServer.route("solr.cdn.example", "/cc/c1/", r -> search(r.query.get("q"), limit(r), true));
        StubServer.route("solr.cdn.example", "/cc/c2/", r -> search(r.query.get("q"), limit(r), false));
    }

    static synchronized JsonObject catalog() throws Exception {
        if (catalog == null) catalog = JsonParser.parseString(StubServer.data("catalog/catalog.json")).getAsJsonObject();
        return catalog;
    }

    private static int limit(StubServer.Request r) {
        String l = r.query.get("limit");
        return l == null || l.isEmpty() || l.equals("0") ? Integer.MAX_VALUE : Integer.parseInt(l);
    }

    private static List<JsonObject> list(String name) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog().getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject artist(int id) throws Exception {
        for (JsonObject a : list("artists")) if (a.get("id").getAsInt() == id) return a;
        throw new IllegalStateException("no artist " + id);
    }

    private static JsonObject genre(String url) throws Exception {
        for (JsonObject g : list("genres")) if (g.get("url").getAsString().equals(url)) return g;
        return null;
    }

    /** True when the genre is "all" (or absent) or is the artist's genre. */
    private static boolean inGenre(JsonObject artist, String genre) {
        return genre == null || genre.isEmpty() || genre.equals("all") || artist.get("genre").getAsString().equals(genre);
    }

    private static Comparator<JsonObject> byHits() {
        return Comparator.comparingLong((JsonObject o) -> o.get("hits").getAsLong()).reversed();
    }

    private static JsonObject artistJson(JsonObject a) throws Exception {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "name", "url", "hits"}) o.add(k, a.get(k));
        o.add("genre", genre(a.get("genre").getAsString()));
        String slug = a.get("url").getAsString();
        JsonObject image = new JsonObject();
        image.addProperty("color", a.get("color").getAsString());
        image.addProperty("size162", "https://static.example/img/" + slug + "-162.png");
        image.addProperty("size250", "https://static.example/img/" + slug + "-250.png");
        image.addProperty("size500", "https://static.example/img/" + slug + "-500.png");
        o.add("image", image);
        return o;
    }

    private static JsonObject songJson(JsonObject s) throws Exception {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "name", "url", "hits", "verified"}) o.add(k, s.get(k));
        o.add("artist", artistJson(artist(s.get("artist").getAsInt())));
        return o;
    }

    private static JsonObject genres() throws Exception {
        List<JsonObject> all = list("genres");
        JsonArray top = new JsonArray(), byName = new JsonArray();
        all.stream().sorted(byHits()).limit(2).forEach(top::add);
        all.stream().sorted(Comparator.comparing(g -> g.get("name").getAsString())).forEach(byName::add);
        JsonObject o = new JsonObject();
        o.add("top", top);
        o.add("all", byName);
        return o;
    }

    private static JsonArray songsOf(String genre, int limit) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject s : list("songs").stream().sorted(byHits()).toList())
            if (out.size() < limit && inGenre(artist(s.get("artist").getAsInt()), genre)) out.add(songJson(s));
        return out;
    }

    private static JsonArray artistsOf(String genre, int limit) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject a : list("artists").stream().sorted(byHits()).toList())
            if (out.size() < limit && inGenre(a, genre)) out.add(artistJson(a));
        return out;
    }

    private static boolean unknownGenre(String genre) throws Exception {
        return genre != null && !genre.isEmpty() && !genre.equals("all") && genre(genre) == null;
    }

    private static StubServer.Response home(String genre) throws Exception {
        if (unknownGenre(genre)) return StubServer.Response.notFound();
        JsonObject o = new JsonObject();
        o.add("songs", songsOf(genre, 10));
        o.add("artists", artistsOf(genre, 10));
        o.add("videoLessons", new JsonArray());
        o.add("news", new JsonArray());
        return StubServer.Response.json(o.toString());
    }

    private static StubServer.Response topSongs(String genre, int limit) throws Exception {
        if (unknownGenre(genre)) return StubServer.Response.notFound();
        JsonObject o = new JsonObject();
        JsonArray songs = songsOf(genre, limit);
        o.addProperty("moreResults", songsOf(genre, Integer.MAX_VALUE).size() > songs.size());
        o.add("songs", songs);
        return StubServer.Response.json(o.toString());
    }

    private static StubServer.Response topArtists(String genre, int limit) throws Exception {
        if (unknownGenre(genre)) return StubServer.Response.notFound();
        JsonObject o = new JsonObject();
        JsonArray artists = artistsOf(genre, limit);
        o.addProperty("moreResults", artistsOf(genre, Integer.MAX_VALUE).size() > artists.size());
        o.add("artists", artists);
        return StubServer.Response.json(o.toString());
    }

    /** Lower case, without accents, split into words. */
    static List<String> words(String text) {
        String plain = Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        List<String> out = new ArrayList<>();
        for (String w : plain.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** How well the words of a name answer the query's words: 0 when one query word matches no word. */
    private static int score(List<String> query, String name) {
        List<String> have = words(name);
        int score = 0;
        for (String q : query) {
            if (have.contains(q)) score += 2;
            else if (have.stream().anyMatch(h -> h.startsWith(q))) score += 1;
            else return 0;
        }
        return score;
    }

    /** Solr-style search: docs of artists (tipo 1, with c1) and songs (tipo 2) whose names hold every word. */
    private static StubServer.Response search(String q, int limit, boolean withArtists) throws Exception {
        List<String> query = words(q);
        List<long[]> hits = new ArrayList<>(); // score, hits, index (artists first, then songs + 1000)
        List<JsonObject> artists = list("artists"), songs = list("songs");
        if (!query.isEmpty()) {
            if (withArtists) for (int i = 0; i < artists.size(); i++) {
                int s = score(query, artists.get(i).get("name").getAsString());
                if (s > 0) hits.add(new long[] {s, artists.get(i).get("hits").getAsLong(), i});
            }
            for (int i = 0; i < songs.size(); i++) {
                JsonObject song = songs.get(i);
                String artistName = artist(song.get("artist").getAsInt()).get("name").getAsString();
                int s = Math.max(score(query, song.get("name").getAsString()), score(query, song.get("name").getAsString() + " " + artistName));
                if (s > 0) hits.add(new long[] {s, song.get("hits").getAsLong(), 1000 + i});
            }
        }
        hits.sort(Comparator.<long[]>comparingLong(h -> -h[0]).thenComparingLong(h -> -h[1]));
        JsonArray docs = new JsonArray();
        for (long[] h : hits) {
            if (docs.size() >= limit) break;
            JsonObject d = new JsonObject();
            if (h[2] < 1000) {
                JsonObject a = artists.get((int) h[2]);
                d.addProperty("tipo", 1);
                d.addProperty("txt", a.get("name").getAsString());
                d.addProperty("dns", a.get("url").getAsString());
                d.addProperty("id_artist", a.get("id").getAsInt());
            } else {
                JsonObject s = songs.get((int) h[2] - 1000), a = artist(s.get("artist").getAsInt());
                d.addProperty("tipo", 2);
                d.addProperty("txt", s.get("name").getAsString());
                d.addProperty("art", a.get("name").getAsString());
                d.addProperty("url", s.get("url").getAsString());
                d.addProperty("dns", a.get("url").getAsString());
                d.addProperty("id_song", s.get("id").getAsInt());
                d.addProperty("id_artist", a.get("id").getAsInt());
            }
            d.addProperty("img", "https://static.example/img/" + d.get("dns").getAsString() + "-162.png");
            docs.add(d);
        }
        JsonObject response = new JsonObject();
        response.addProperty("numFound", docs.size());
        response.add("docs", docs);
        JsonObject o = new JsonObject();
        o.add("response", response);
        o.add("highlighting", new JsonObject());
        return StubServer.Response.json(o.toString());
    }
}
