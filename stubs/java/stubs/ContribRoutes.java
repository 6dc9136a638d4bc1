/*
 * Stand-in for the contribution and video search servers: artist and song search (search.example
 * c5/a5), name validation, versions and contributions (api.chordsapp.example /v3/version/validate,
 * /v3/version/list/, /v3/version/{artist}/{song}/letra/original, /v3/cifra/{id}/{type}, /v3/contrib/...) over stubs/data/contrib/catalog.json, keeping what is sent in CONTRIBS; and the
 * YouTube Data API search and videos calls (api.example/youtube/v3/) over stubs/data/contrib/videos.json.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContribRoutes {
    private ContribRoutes() {}

    /** The contributions received, by id: the sheet sent, its file, and its submission. */
    public static final Map<String, JsonObject> CONTRIBS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(5000);
    private static final String API = "api.chordsapp.example";

    public static void register() {
        StubServer.route("search.example", "/c5/", ContribRoutes::searchArtists);
        StubServer.route("search.example", "/a5/", ContribRoutes::searchSongs);
        StubServer.route(API, "/v3/version/validate", ContribRoutes::validateNames);
        StubServer.route(API, "/v3/contrib/", ContribRoutes::contrib);
        StubServer.route(API, "/v3/version/list/", ContribRoutes::versions);
        StubServer.route(API, "/v3/cifra/", ContribRoutes::sheet);
        StubServer.route(API, "/v3/version/", ContribRoutes::lyrics);
        StubServer.route("api.example", "/youtube/v3/search", ContribRoutes::searchVideos);
        StubServer.route("api.example", "/youtube/v3/videos", ContribRoutes::videoStatistics);
    }

    private static JsonArray catalog() throws Exception {
        return new Gson().fromJson(StubServer.data("contrib/catalog.json"), JsonArray.class);
    }

    /** Lower case, accents dropped, so "Vento" finds "vento" and "Pedra" finds "pedra". */
    private static String plain(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static JsonObject json(String text) { return new Gson().fromJson(text, JsonObject.class); }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static StubServer.Response error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return StubServer.Response.json(status, o.toString());
    }

    /** c5: artists whose name holds q. */
    private static StubServer.Response searchArtists(StubServer.Request r) throws Exception {
        String q = plain(r.query.get("q"));
        JsonArray docs = new JsonArray();
        for (JsonElement e : catalog()) {
            JsonObject a = e.getAsJsonObject();
            if (q.isEmpty() || !plain(str(a, "name")).contains(q)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("art", str(a, "name"));
            d.addProperty("iar", a.get("id").getAsLong());
            d.addProperty("url", str(a, "slug"));
            d.addProperty("img", "https://static.example/img/" + str(a, "slug") + ".jpg");
            docs.add(d);
        }
        return StubServer.Response.json("{\"response\":{\"docs\":" + docs + ",\"numFound\":" + docs.size() + "}}");
    }

    /** a5: songs of the artist dns whose name holds q. */
    private static StubServer.Response searchSongs(StubServer.Request r) throws Exception {
        String q = plain(r.query.get("q"));
        JsonArray docs = new JsonArray();
        for (JsonElement e : catalog()) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "slug").equals(r.query.get("dns"))) continue;
            for (JsonElement se : a.getAsJsonArray("songs")) {
                JsonObject s = se.getAsJsonObject();
                if (!plain(str(s, "name")).contains(q)) continue;
                JsonObject d = new JsonObject();
                d.addProperty("imu", s.get("id").getAsLong());
                d.addProperty("txt", str(s, "name"));
                d.addProperty("url", str(s, "slug"));
                d.addProperty("iar", a.get("id").getAsLong());
                d.addProperty("art", str(a, "name"));
                docs.add(d);
            }
        }
        return StubServer.Response.json("{\"response\":{\"docs\":" + docs + ",\"numFound\":" + docs.size() + "}}");
    }

    private static JsonObject findArtist(JsonObject artist) throws Exception {
        long id = artist != null && artist.has("id") && !artist.get("id").isJsonNull() ? artist.get("id").getAsLong() : 0;
        for (JsonElement e : catalog()) {
            JsonObject a = e.getAsJsonObject();
            if ((id != 0 && a.get("id").getAsLong() == id) || (!str(artist, "name").isEmpty() && plain(str(a, "name")).equals(plain(str(artist, "name")))))
                return a;
        }
        return null;
    }

    private static JsonObject findSong(JsonObject artist, JsonObject song) {
        long id = song != null && song.has("id") && !song.get("id").isJsonNull() ? song.get("id").getAsLong() : 0;
        for (JsonElement se : artist.getAsJsonArray("songs")) {
            JsonObject s = se.getAsJsonObject();
            if ((id != 0 && s.get("id").getAsLong() == id) || plain(str(s, "name")).equals(plain(str(song, "name")))) return s;
        }
        return null;
    }

    /** A song's published versions for an instrument: each catalog song has its main version for each instrument. */
    private static StubServer.Response versions(StubServer.Request r) throws Exception {
        String[] p = r.path.substring("/v3/version/list/".length()).split("/");
        JsonArray versions = new JsonArray();
        for (JsonElement e : catalog())
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("songs"))
                if (se.getAsJsonObject().get("id").getAsString().equals(p[1])) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", Integer.parseInt(p[1]) * 10 + 1);
                    v.addProperty("name", "Principal");
                    v.addProperty("slug", "principal");
                    versions.add(v);
                }
        return StubServer.Response.json("{\"versions\":" + versions + "}");
    }

    /** A published version's sheet and data by version id and instrument, from the chord-sheet data; clean drops the chord tags. */
    private static StubServer.Response sheet(StubServer.Request r) throws Exception {
        String[] p = r.path.substring("/v3/cifra/".length()).split("/");
        for (JsonElement e : catalog())
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("songs")) {
                JsonObject a = e.getAsJsonObject(), s = se.getAsJsonObject();
                JsonObject song = json(StubServer.data("songs/" + str(a, "slug") + "/" + str(s, "slug") + ".json"));
                for (JsonElement ve : song.getAsJsonArray("versoes")) {
                    JsonObject v = ve.getAsJsonObject();
                    if (!str(v, "id_cifra").equals(p[0]) || !str(v, "tipo").equals(p[1])) continue;
                    String content = str(v, "cifra");
                    return StubServer.Response.json(version(a, s, v, "true".equals(r.query.get("clean")) ? content.replaceAll("</?b>", "") : content).toString());
                }
            }
        return error(404, "Version not found");
    }

    /** /v3/version/{artist}/{song}/letra/original: the song's lyrics, its main sheet without the chord lines and tabs. */
    private static StubServer.Response lyrics(StubServer.Request r) throws Exception {
        String[] p = r.path.substring("/v3/version/".length()).split("/");
        for (JsonElement e : catalog())
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("songs")) {
                JsonObject a = e.getAsJsonObject(), s = se.getAsJsonObject();
                if (p.length < 4 || !str(a, "slug").equals(p[0]) || !str(s, "slug").equals(p[1]) || !p[2].equals("letra")) continue;
                JsonObject v = json(StubServer.data("songs/" + p[0] + "/" + p[1] + ".json")).getAsJsonArray("versoes").get(0).getAsJsonObject();
                String text = str(v, "cifra").replaceAll("(?s)#t1#.*?#/t1#", "").replaceAll("(?m)^.*<b>.*(\\n|$)", "");
                return StubServer.Response.json(version(a, s, v, text.replaceAll("\\n{3,}", "\n\n").trim()).toString());
            }
        return error(404, "Song not found");
    }

    private static JsonObject version(JsonObject a, JsonObject s, JsonObject v, String content) {
        JsonObject out = new JsonObject();
        out.addProperty("id", v.get("id_cifra").getAsLong());
        out.addProperty("name", str(v, "label"));
        out.addProperty("content", content);
        out.addProperty("capo", str(v, "capo"));
        out.addProperty("key", str(v, "tom"));
        out.addProperty("tuning", str(v, "afinacao"));
        out.addProperty("authors", str(v, "compositores"));
        out.addProperty("type", v.get("tipo").getAsInt());
        out.addProperty("artistId", a.get("id").getAsLong());
        out.addProperty("artistName", str(a, "name"));
        out.addProperty("songId", s.get("id").getAsLong());
        out.addProperty("songName", str(s, "name"));
        return out;
    }

    /** Validation of names: the registered artist, and its songs, that match what was typed. */
    private static StubServer.Response validateNames(StubServer.Request r) throws Exception {
        JsonObject body = json(r.body);
        JsonObject artist = findArtist(body.getAsJsonObject("artist"));
        JsonArray artists = new JsonArray(), songs = new JsonArray();
        if (artist != null) {
            JsonObject a = new JsonObject();
            a.addProperty("id", artist.get("id").getAsLong());
            a.addProperty("name", str(artist, "name"));
            a.addProperty("slug", str(artist, "slug"));
            artists.add(a);
            String song = plain(str(body.getAsJsonObject("song"), "name"));
            if (!song.isEmpty()) for (JsonElement se : artist.getAsJsonArray("songs"))
                if (plain(str(se.getAsJsonObject(), "name")).contains(song)) songs.add(se);
        }
        JsonObject out = new JsonObject();
        out.add("artists", artists);
        out.add("songs", songs);
        return StubServer.Response.json(out.toString());
    }

    /** /v3/contrib/validate, /v3/contrib/{id}, /v3/contrib/{id}/file and /v3/contrib/{id}/submit. */
    private static StubServer.Response contrib(StubServer.Request r) throws Exception {
        String[] parts = r.path.substring("/v3/contrib/".length()).split("/");
        if (parts[0].equals("validate") && r.method.equals("POST")) return validateContrib(json(r.body));
        JsonObject stored = CONTRIBS.get(parts[0]);
        if (stored == null) return error(404, "Contribution not found");
        if (parts.length == 1) return StubServer.Response.json(stored.getAsJsonObject("contrib").toString());
        if (parts[1].equals("file")) {
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(r.body);
            if (!m.find()) return error(400, "No file sent");
            stored.addProperty("file", m.group(1));
            stored.addProperty("fileSize", r.body.length());
            return StubServer.Response.json("{}");
        }
        if (parts[1].equals("submit")) {
            JsonObject body = json(r.body);
            if (!body.has("confirm") || !body.get("confirm").getAsBoolean()) return error(400, "Accept the terms of use to send");
            stored.addProperty("submitted", true);
            stored.addProperty("remarks", str(body, "remarks"));
            return StubServer.Response.json("{}");
        }
        return StubServer.Response.notFound();
    }

    /**
     * A sheet for a registered artist and song is stored and its id answered; an empty sheet is
     * refused (400), an unknown artist or song too (404), and a second one for a song and type that
     * already has a submitted contribution is refused with 409 and the reason.
     */
    private static StubServer.Response validateContrib(JsonObject body) throws Exception {
        JsonObject song = body.getAsJsonObject("song");
        JsonObject version = song == null ? null : song.getAsJsonObject("version");
        JsonObject artist = findArtist(body.getAsJsonObject("artist"));
        if (artist == null) return error(404, "Artist not registered");
        JsonObject known = findSong(artist, song);
        if (known == null) return error(404, "Song not registered");
        int type = body.has("type") ? body.get("type").getAsInt() : 1;
        boolean isFile = type == 7 || type == 8;
        String content = str(version, "content");
        if (!isFile && content.trim().isEmpty()) return error(400, "The sheet is empty");
        for (JsonObject c : CONTRIBS.values())
            if (c.has("submitted") && c.get("songId").getAsLong() == known.get("id").getAsLong() && c.get("type").getAsInt() == type)
                return error(409, "There is already a contribution for " + str(known, "name") + " waiting for review");
        String id = String.valueOf(NEXT_ID.incrementAndGet());
        JsonObject contrib = new JsonObject();
        contrib.addProperty("id", id);
        contrib.addProperty("contribId", id);
        contrib.addProperty("type", type);
        contrib.addProperty("artistId", artist.get("id").getAsLong());
        contrib.addProperty("artistName", str(artist, "name"));
        contrib.addProperty("artistDns", str(artist, "slug"));
        contrib.addProperty("songId", known.get("id").getAsLong());
        contrib.addProperty("songName", str(known, "name"));
        contrib.addProperty("songDns", str(known, "slug"));
        contrib.addProperty("versionName", str(version, "name"));
        contrib.addProperty("content", content);
        JsonObject stored = new JsonObject();
        stored.addProperty("songId", known.get("id").getAsLong());
        stored.addProperty("type", type);
        stored.add("contrib", contrib);
        CONTRIBS.put(id, stored);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("contribId", id);
        out.addProperty("text", content);
        return StubServer.Response.json(out.toString());
    }

    private static JsonArray videos() throws Exception {
        return new Gson().fromJson(StubServer.data("contrib/videos.json"), JsonArray.class);
    }

    /** Videos whose title holds every word of q, at most maxResults. */
    private static StubServer.Response searchVideos(StubServer.Request r) throws Exception {
        List<String> words = new ArrayList<>();
        for (String w : r.query.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"))
            if (!w.isEmpty()) words.add(w);
        int max = Integer.parseInt(r.query.getOrDefault("maxResults", "5"));
        JsonArray items = new JsonArray();
        for (JsonElement e : videos()) {
            JsonObject v = e.getAsJsonObject();
            List<String> title = Arrays.asList(v.get("title").getAsString().toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"));
            if (words.isEmpty() || !title.containsAll(words) || items.size() >= max) continue;
            String id = v.get("id").getAsString();
            JsonObject item = new JsonObject();
            JsonObject idObj = new JsonObject();
            idObj.addProperty("videoId", id);
            item.add("id", idObj);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", v.get("title").getAsString());
            JsonObject thumb = new JsonObject();
            thumb.addProperty("url", "https://img.youtube.com/vi/" + id + "/mqdefault.jpg");
            JsonObject thumbs = new JsonObject();
            thumbs.add("medium", thumb);
            snippet.add("thumbnails", thumbs);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return StubServer.Response.json(out.toString());
    }

    /** Views and duration of each video named in id (comma separated). */
    private static StubServer.Response videoStatistics(StubServer.Request r) throws Exception {
        List<String> ids = Arrays.asList(r.query.getOrDefault("id", "").split(","));
        JsonArray items = new JsonArray();
        for (JsonElement e : videos()) {
            JsonObject v = e.getAsJsonObject();
            if (!ids.contains(v.get("id").getAsString())) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", v.get("id").getAsString());
            JsonObject stats = new JsonObject();
            stats.addProperty("viewCount", v.get("views").getAsLong());
            item.add("statistics", stats);
            JsonObject details = new JsonObject();
            details.addProperty("duration", v.get("duration").getAsString());
            item.add("contentDetails", details);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return StubServer.Response.json(out.toString());
    }
}
