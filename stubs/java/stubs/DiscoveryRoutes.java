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
    /** The e-mail addresses signed up for the promotion's news. */
    public static final java.util.Set<String> PROMO_EMAILS = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** "userNumber/artistDns" of each fan. */
    private static final java.util.Set<String> FANS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private DiscoveryRoutes() {}

    public static void register() {
        StubServer.route(API, "/v3/genres", r -> StubServer.Response.json(genres().toString()));
        StubServer.route(API, "/v3/home/", r -> home(r.path.substring("/v3/home/".length())));
        StubServer.route(API, "/v3/top/songs", r -> topSongs(r.query.get("genre"), limit(r)));
        StubServer.route(API, "/v3/top/artists", r -> topArtists(r.query.get("genre"), limit(r)));
        StubServer.route("solr.cdn.example", "/cc/c1/", r -> search(r.query.get("q"), limit(r), true));
        StubServer.route("solr.cdn.example", "/cc/c2/", r -> search(r.query.get("q"), limit(r), false));
        StubServer.route(API, "/v3/artist/", DiscoveryRoutes::artistPage);
        StubServer.route(API, "/v3/user/", DiscoveryRoutes::isFan);
        StubServer.route("api.songsite.example", "/v2/artist/tops/", DiscoveryRoutes::topArtistsV2);
        StubServer.route("identify.acr.example", "/v1/identify", DiscoveryRoutes::identify);
        StubServer.route("api.songsearch.example", "/v1/busca/", r -> lyricsSearch(r.query.get("q")));
        StubServer.route(API, "/v3/videolessons", DiscoveryRoutes::videoLessons);
        StubServer.route(API, "/v3/promotional-email", DiscoveryRoutes::promotionalEmail);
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
        // The genre's lessons (those of its songs; all, with the technique ones, for "all"), most viewed first.
        JsonArray lessons = new JsonArray();
        for (JsonObject l : list("videoLessons").stream().sorted(Comparator.comparingLong((JsonObject l) -> l.get("views").getAsLong()).reversed()).toList()) {
            boolean of = genre == null || genre.isEmpty() || genre.equals("all");
            for (JsonObject s : list("songs")) if (!l.get("song").isJsonNull() && s.get("id").getAsInt() == l.get("song").getAsInt()) of |= inGenre(artist(s.get("artist").getAsInt()), genre);
            if (of) lessons.add(lesson(l));
        }
        o.add("videoLessons", lessons);
        o.add("news", new JsonArray());
        // The banners (highlight cards) of the genre's artists.
        JsonArray cards = new JsonArray();
        for (JsonObject h : list("highlights")) if (genre == null || genre.isEmpty() || genre.equals("all") || h.get("genre").getAsString().equals(genre)) cards.add(h);
        JsonObject highlights = new JsonObject();
        highlights.add("highlights", cards);
        o.add("highlights", highlights);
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

    /**
     * Audio recognition over 8 kHz mono 16-bit audio (sent as base64): each quarter second's pitch (from its zero
     * crossings) is compared with the catalog songs' melodies at every starting note; a song whose
     * notes match at least 60 % of the quarters is the answer.
     */
    private static StubServer.Response identify(StubServer.Request r) throws Exception {
        if (r.header("access-key") == null || r.header("access-key").isEmpty())
            return StubServer.Response.json(401, "{\"status\":{\"code\":3001,\"msg\":\"Missing access key\"}}");
        byte[] audio = java.util.Base64.getDecoder().decode(r.body.trim());
        List<Double> pitches = new ArrayList<>();
        int frame = 2000;
        for (int start = 0; start + frame * 2 <= audio.length; start += frame * 2) {
            int crossings = 0;
            short last = 0;
            for (int i = 0; i < frame; i++) {
                short v = (short) ((audio[start + 2 * i] & 0xff) | (audio[start + 2 * i + 1] << 8));
                if (i > 0 && (last < 0) != (v < 0)) crossings++;
                last = v;
            }
            pitches.add(crossings / 2.0 / 0.25);
        }
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject s : list("songs")) {
            JsonArray melody = s.getAsJsonArray("melody");
            for (int offset = 0; offset < melody.size() && !pitches.isEmpty(); offset++) {
                int hits = 0;
                for (int i = 0; i < pitches.size(); i++) {
                    double note = melody.get((offset + i) % melody.size()).getAsDouble();
                    if (Math.abs(pitches.get(i) - note) <= note * 0.03) hits++;
                }
                int score = hits * 100 / pitches.size();
                if (score > bestScore) { bestScore = score; best = s; }
            }
        }
        if (best == null || bestScore < 60) return StubServer.Response.json("{\"status\":{\"code\":1001,\"msg\":\"No result\"}}");
        JsonObject music = new JsonObject(), artist = new JsonObject(), status = new JsonObject(), metadata = new JsonObject(), o = new JsonObject();
        music.addProperty("title", best.get("name").getAsString());
        artist.addProperty("name", artist(best.get("artist").getAsInt()).get("name").getAsString());
        JsonArray artists = new JsonArray();
        artists.add(artist);
        music.add("artists", artists);
        music.addProperty("score", bestScore);
        JsonArray musics = new JsonArray();
        musics.add(music);
        metadata.add("music", musics);
        status.addProperty("code", 0);
        status.addProperty("msg", "Success");
        o.add("status", status);
        o.add("metadata", metadata);
        return StubServer.Response.json(o.toString());
    }

    /** The lyrics site's search, as the recognizer's answer is looked up: songs named by all of "artist-song"'s words. */
    private static StubServer.Response lyricsSearch(String q) throws Exception {
        List<String> query = words(q);
        JsonArray found = new JsonArray();
        for (JsonObject s : list("songs")) {
            JsonObject a = artist(s.get("artist").getAsInt());
            List<String> have = words(a.get("name").getAsString() + " " + s.get("name").getAsString());
            if (query.isEmpty() || !have.containsAll(query) || !query.containsAll(have)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("nome", s.get("name").getAsString());
            m.addProperty("id_musica", s.get("id").getAsString());
            m.addProperty("artista", a.get("name").getAsString());
            m.addProperty("dns", a.get("url").getAsString());
            m.addProperty("url_cifra", s.get("url").getAsString());
            m.addProperty("imagem", "https://static.example/img/" + a.get("url").getAsString() + "-162.png");
            found.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("musicas", found);
        return StubServer.Response.json(o.toString());
    }

    private static JsonObject artistByDns(String dns) throws Exception {
        for (JsonObject a : list("artists")) if (a.get("url").getAsString().equals(dns)) return a;
        return null;
    }

    /** A song as the artist's page lists it: the instruments with a sheet (1) and the verified flag. */
    private static JsonObject artistSongJson(JsonObject s) {
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        o.add("lyricsId", s.get("id"));
        o.add("name", s.get("name"));
        o.add("url", s.get("url"));
        for (String k : new String[] {"guitar", "lyrics"}) o.addProperty(k, 1);
        for (String k : new String[] {"bass", "harmonica", "drums", "guitarpro", "sheet", "videoLessons"}) o.addProperty(k, 0);
        o.add("hits", s.get("hits"));
        o.add("videoLessonsInstruments", new JsonArray());
        o.add("verified", s.get("verified"));
        return o;
    }

    private static JsonObject albumJson(JsonObject al, JsonObject artist, boolean withSongs) throws Exception {
        JsonObject o = new JsonObject();
        o.add("id", al.get("id"));
        o.add("artistName", artist.get("name"));
        o.add("dns", artist.get("url"));
        o.add("url", al.get("url"));
        o.add("title", al.get("title"));
        o.add("recordCompany", al.get("recordCompany"));
        o.add("releaseYear", al.get("releaseYear"));
        o.addProperty("totalSongs", al.getAsJsonArray("songs").size());
        o.addProperty("totalSongsRelated", al.getAsJsonArray("songs").size());
        JsonObject img = new JsonObject();
        img.add("color", al.get("color"));
        img.addProperty("height", 500);
        img.addProperty("width", 500);
        String file = "https://static.example/img/album-" + al.get("url").getAsString();
        img.addProperty("image", file + ".png");
        img.addProperty("imageHQ", file + "-hq.png");
        img.addProperty("thumb", file + "-thumb.png");
        o.add("image", img);
        if (!withSongs) {
            o.addProperty("discs", 1);
            return o;
        }
        JsonArray songs = new JsonArray();
        int order = 1;
        for (JsonElement id : al.getAsJsonArray("songs"))
            for (JsonObject s : list("songs")) if (s.get("id").getAsInt() == id.getAsInt()) {
                JsonObject d = new JsonObject();
                d.addProperty("disk", 1);
                d.add("id", s.get("id"));
                d.add("name", s.get("name"));
                d.addProperty("order", order++);
                d.add("song", artistSongJson(s));
                songs.add(d);
            }
        JsonObject disc = new JsonObject();
        disc.add("songs", songs);
        JsonArray discs = new JsonArray();
        discs.add(disc);
        o.add("discs", discs);
        return o;
    }

    /** /v3/artist/{dns}[/songs|/albums|/videolessons|/album/{album}]: the artist's page and its parts. */
    private static StubServer.Response artistPage(StubServer.Request r) throws Exception {
        String[] p = r.path.substring("/v3/artist/".length()).split("/");
        JsonObject a = artistByDns(p[0]);
        if (a == null) return StubServer.Response.notFound();
        if (r.method.equals("POST") && p.length == 2 && (p[1].equals("favorite") || p[1].equals("unfavorite"))) {
            String token = r.header("X-Authorization");
            JsonObject user = token == null ? null : AccountRoutes.viewer(token.startsWith("Bearer ") ? token : "Bearer " + token);
            if (user == null) return StubServer.Response.json(401, "{\"error\":\"not signed in\"}");
            String fan = user.get("userID").getAsString() + "/" + p[0];
            if (p[1].equals("favorite")) FANS.add(fan); else FANS.remove(fan);
            return new StubServer.Response(200, "application/json", new byte[0]);
        }
        if (!r.method.equals("GET")) return StubServer.Response.notFound();
        int id = a.get("id").getAsInt();
        String part = p.length > 1 ? p[1] : "";
        switch (part) {
            case "": return StubServer.Response.json(artistJson(a).toString());
            case "songs": {
                JsonArray songs = new JsonArray();
                for (JsonObject s : list("songs").stream().sorted(byHits()).toList())
                    if (s.get("artist").getAsInt() == id) songs.add(artistSongJson(s));
                JsonObject o = new JsonObject();
                o.add("songs", songs);
                return StubServer.Response.json(o.toString());
            }
            case "albums": {
                JsonArray albums = new JsonArray();
                for (JsonObject al : list("albums")) if (al.get("artist").getAsInt() == id) albums.add(albumJson(al, a, false));
                JsonObject o = new JsonObject();
                o.add("albums", albums);
                o.add("artist", artistJson(a));
                return StubServer.Response.json(o.toString());
            }
            case "videolessons": {
                // The lessons of the artist's songs, most viewed first.
                List<Integer> songs = new ArrayList<>();
                for (JsonObject s : list("songs")) if (s.get("artist").getAsInt() == id) songs.add(s.get("id").getAsInt());
                JsonArray lessons = new JsonArray();
                for (JsonObject l : list("videoLessons").stream().sorted(Comparator.comparingLong((JsonObject l) -> l.get("views").getAsLong()).reversed()).toList())
                    if (!l.get("song").isJsonNull() && songs.contains(l.get("song").getAsInt())) lessons.add(lesson(l));
                return StubServer.Response.json(lessons.toString());
            }
            case "album":
                for (JsonObject al : list("albums"))
                    if (p.length > 2 && al.get("artist").getAsInt() == id && al.get("url").getAsString().equals(p[2]))
                        return StubServer.Response.json(albumJson(al, a, true).toString());
                return StubServer.Response.notFound();
            default: return StubServer.Response.notFound();
        }
    }

    /** /v3/user/{id}/is-fan/{artist}: whether the user marked the artist as a favourite. */
    private static StubServer.Response isFan(StubServer.Request r) {
        String[] p = r.path.substring("/v3/user/".length()).split("/");
        if (p.length != 3 || !p[1].equals("is-fan")) return StubServer.Response.notFound();
        return StubServer.Response.json("{\"isFan\":" + FANS.contains(p[0] + "/" + p[2]) + "}");
    }

    /** The v2 API's top artists of a genre ("/v2/artist/tops/{genre}.json?limit=n"), by hits. */
    private static StubServer.Response topArtistsV2(StubServer.Request r) throws Exception {
        if (r.header("Authorization") == null || r.header("x-expires") == null) return StubServer.Response.json(401, "{\"error\":\"unsigned\"}");
        String genre = r.path.substring("/v2/artist/tops/".length()).replaceAll("\\.json$", "");
        if (unknownGenre(genre)) return StubServer.Response.notFound();
        JsonArray out = new JsonArray();
        for (JsonObject a : list("artists").stream().sorted(byHits()).toList()) {
            if (out.size() >= limit(r) || !inGenre(a, genre)) continue;
            JsonObject g = genre(a.get("genre").getAsString()), o = new JsonObject(), og = new JsonObject();
            o.addProperty("id", a.get("id").getAsString());
            o.add("nome", a.get("name"));
            o.add("url", a.get("url"));
            o.addProperty("img", "https://static.example/img/" + a.get("url").getAsString() + "-162.png");
            o.add("hits", a.get("hits"));
            og.addProperty("id", g.get("id").getAsString());
            og.add("nome", g.get("name"));
            og.add("url", g.get("url"));
            o.add("genero", og);
            out.add(o);
        }
        return StubServer.Response.json(out.toString());
    }

    /** Video lessons: one by its address, or those of the lesson type and instrument asked (most viewed first) with the filters. */
    private static StubServer.Response videoLessons(StubServer.Request r) throws Exception {
        String rest = r.path.substring("/v3/videolessons".length());
        List<JsonObject> lessons = list("videoLessons");
        if (rest.length() > 1) {
            for (JsonObject l : lessons) if (l.get("url").getAsString().equals(rest.substring(1))) return StubServer.Response.json(lesson(l).toString());
            return StubServer.Response.notFound();
        }
        String type = r.query.getOrDefault("type", "all");
        String instrument = r.query.get("instrument");
        JsonArray out = new JsonArray();
        lessons.stream()
                .filter(l -> type.equals("all") || l.get("type").getAsString().equals(type))
                .filter(l -> instrument == null || l.getAsJsonArray("instruments").contains(new com.google.gson.JsonPrimitive(instrument)))
                .sorted(Comparator.comparingLong((JsonObject l) -> l.get("views").getAsLong()).reversed())
                .limit(limit(r)).forEach(l -> out.add(lesson(l)));
        JsonObject o = new JsonObject();
        JsonArray filters = new JsonArray();
        filters.add(filterGroup("type", "Type", "all", "All videos", "song", "Songs", "technique", "Technique"));
        filters.add(filterGroup("instrument", "Instrument", "guitar", "Guitar", "bass", "Bass"));
        o.add("filters", filters);
        o.add("videoLessons", out);
        return StubServer.Response.json(o.toString());
    }

    private static JsonObject filterGroup(String id, String name, String... items) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        JsonArray objects = new JsonArray();
        for (int i = 0; i < items.length; i += 2) {
            JsonObject item = new JsonObject();
            item.addProperty("id", items[i]);
            item.addProperty("name", items[i + 1]);
            objects.add(item);
        }
        g.add("objects", objects);
        return g;
    }

    private static JsonObject lesson(JsonObject l) {
        try {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "title", "youtubeId", "url", "type", "instruments", "views", "duration"}) o.add(k, l.get(k));
            o.addProperty("urlApi", "/v3/videolessons/" + l.get("url").getAsString());
            JsonObject images = new JsonObject();
            images.addProperty("imgmq", "https://img.youtube.com/vi/" + l.get("youtubeId").getAsString() + "/mqdefault.jpg");
            o.add("images", images);
            if (!l.get("song").isJsonNull()) {
                for (JsonObject s : list("songs")) if (s.get("id").getAsInt() == l.get("song").getAsInt()) {
                    JsonObject a = artist(s.get("artist").getAsInt());
                    JsonObject artist = new JsonObject();
                    for (String k : new String[] {"id", "name", "url"}) artist.add(k, a.get(k));
                    JsonObject song = new JsonObject();
                    for (String k : new String[] {"id", "name", "url"}) song.add(k, s.get(k));
                    song.add("artist", artist);
                    o.add("song", song);
                    o.add("artist", artist);
                }
            } else {
                o.add("song", com.google.gson.JsonNull.INSTANCE);
                o.add("artist", com.google.gson.JsonNull.INSTANCE);
            }
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs an e-mail address (form field "email") up for the promotion's news; a malformed one gets 400. */
    private static StubServer.Response promotionalEmail(StubServer.Request r) throws Exception {
        if (!r.method.equals("POST")) return StubServer.Response.notFound();
        String email = "";
        for (String pair : r.body.split("&")) if (pair.startsWith("email=")) email = java.net.URLDecoder.decode(pair.substring(6), "UTF-8");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StubServer.Response.json(400, "{\"error\":\"invalid e-mail\"}");
        PROMO_EMAILS.add(email);
        return StubServer.Response.json("{}");
    }
}
