/*
 * Part of the stand-in for the app's own servers: the songbooks (users' lists) of the list endpoints,
 * kept in memory from stubs/data/lists/songbooks.json. A shared songbook is served by id when it is
 * public (403 when private, 404 when unknown); "all" gives the songbooks of the user the session token
 * names (401 without one); "sync" applies one list's operations (create, rename/privacy, delete,
 * add/change/remove songs, order) to that user's songbook and answers with the songbook as it now
 * stands, so changes from any device merge.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ListsRoutes {
    private static JsonArray songbooks;

    private ListsRoutes() {}

    public static void register() {
        StubServer.route("api.chordsapp.example", "/v3/songbook/", ListsRoutes::songbook);
        StubServer.route("master.app.example", "/api/v3/songbook/all", ListsRoutes::all);
        StubServer.route("master.app.example", "/api/v3/songbook/sync", ListsRoutes::sync);
    }

    private static synchronized JsonArray store() throws Exception {
        if (songbooks == null) songbooks = JsonParser.parseString(StubServer.data("lists/songbooks.json")).getAsJsonArray();
        return songbooks;
    }

    private static StubServer.Response songbook(StubServer.Request request) throws Exception {
        long id = Long.parseLong(request.path.substring("/v3/songbook/".length()));
        for (JsonElement e : store()) {
            JsonObject book = e.getAsJsonObject();
            if (book.get("id").getAsLong() != id) continue;
            if (!book.get("isPublic").getAsBoolean()) return StubServer.Response.json(403, "{\"error\":\"private songbook\"}");
            return StubServer.Response.json(book.toString());
        }
        return StubServer.Response.notFound();
    }

    /** The e-mail of the account the request's session token (X-Authorization) names, or null. */
    private static String user(StubServer.Request request) throws Exception {
        JsonObject me = AccountRoutes.viewer("Bearer " + request.header("X-Authorization"));
        return me == null ? null : me.get("email").getAsString();
    }

    private static StubServer.Response all(StubServer.Request request) throws Exception {
        String user = user(request);
        if (user == null) return StubServer.Response.json(401, "{\"error\":\"unauthorized\"}");
        JsonArray mine = new JsonArray();
        for (JsonElement e : store()) if (e.getAsJsonObject().get("owner").getAsString().equals(user)) mine.add(e);
        return StubServer.Response.json(mine.toString());
    }

    private static synchronized StubServer.Response sync(StubServer.Request request) throws Exception {
        String user = user(request);
        if (user == null) return StubServer.Response.json(401, "{\"error\":\"unauthorized\"}");
        JsonObject action = JsonParser.parseString(request.body).getAsJsonObject();
        long id = action.get("listOnServerMaybe").getAsLong();
        String type = action.get("listAction").getAsString();
        JsonObject book = null;
        for (JsonElement e : store()) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("owner").getAsString().equals(user)) continue;
            // A list already on the server is found by id; a fixed list (favourites...) by its kind.
            if (id != 0 ? b.get("id").getAsLong() == id : !type.equals("common") && type.equals(kind(b))) book = b;
        }
        for (JsonElement e : action.getAsJsonArray("instructions")) {
            JsonObject op = e.getAsJsonObject();
            String operation = op.get("operation").getAsString();
            if (book == null) {
                // The first operation of a list the server lacks makes it.
                if (operation.equals("DELETE_LIST")) return StubServer.Response.notFound();
                book = new JsonObject();
                book.addProperty("id", maxId("id", null) + 1);
                book.addProperty("owner", user);
                book.addProperty("type", type);
                book.addProperty("title", "");
                book.addProperty("isPublic", false);
                book.add("songs", new JsonArray());
                store().add(book);
            }
            JsonArray songs = book.getAsJsonArray("songs");
            switch (operation) {
                case "POST_LIST": case "PUT_LIST":
                    book.addProperty("title", op.get("name").getAsString());
                    book.addProperty("isPublic", op.get("public").getAsBoolean());
                    break;
                case "DELETE_LIST":
                    store().remove(book);
                    return StubServer.Response.notFound();
                case "POST_SONG":
                    songs.add(song(op, maxId("songbookSongId", "songs") + 1));
                    break;
                case "PUT_SONG": {
                    JsonObject song = find(songs, op.get("id").getAsLong());
                    if (song != null) for (String f : new String[]{"tone", "capo", "tuning"}) if (op.has(f)) song.add(f, op.get(f));
                    break;
                }
                case "DELETE_SONG":
                    songs.remove(find(songs, op.get("id").getAsLong()));
                    break;
                case "DELETE_SONGS":
                    for (JsonElement d : op.getAsJsonArray("songs")) songs.remove(find(songs, d.getAsJsonObject().get("id").getAsLong()));
                    break;
                case "SORT_SONGS": {
                    JsonArray sorted = new JsonArray();
                    for (JsonElement key : op.getAsJsonArray("order"))
                        for (JsonElement s : songs) {
                            JsonObject song = s.getAsJsonObject();
                            boolean match = key.isJsonObject() ? key.getAsJsonObject().get("uuid").getAsString().equals(song.get("uuid").getAsString())
                                    : key.getAsLong() == song.get("songbookSongId").getAsLong();
                            if (match && !sorted.contains(song)) sorted.add(song);
                        }
                    for (JsonElement s : songs) if (!sorted.contains(s)) sorted.add(s);
                    book.add("songs", sorted);
                    break;
                }
                default:
                    return StubServer.Response.json(400, "{\"error\":\"unknown operation\"}");
            }
        }
        return StubServer.Response.json(book.toString());
    }

    private static String kind(JsonObject book) {
        return book.has("type") ? book.get("type").getAsString() : "common";
    }

    private static long maxId(String field, String inner) throws Exception {
        long max = 0;
        for (JsonElement e : store()) {
            if (inner == null) max = Math.max(max, e.getAsJsonObject().get(field).getAsLong());
            else for (JsonElement s : e.getAsJsonObject().getAsJsonArray(inner)) max = Math.max(max, s.getAsJsonObject().get(field).getAsLong());
        }
        return max;
    }

    private static JsonObject find(JsonArray songs, long songbookSongId) {
        for (JsonElement s : songs) if (s.getAsJsonObject().get("songbookSongId").getAsLong() == songbookSongId) return s.getAsJsonObject();
        return null;
    }

    /** A song added to a songbook, named and placed from the catalog. */
    private static JsonObject song(JsonObject op, long songbookSongId) throws Exception {
        JsonObject catalog = JsonParser.parseString(StubServer.data("catalog/catalog.json")).getAsJsonObject();
        long songId = op.get("songId").getAsLong();
        JsonObject song = new JsonObject();
        song.addProperty("songbookSongId", songbookSongId);
        song.add("cifraId", op.get("cifraId"));
        song.addProperty("songId", songId);
        song.add("instrumentId", op.get("type"));
        for (String f : new String[]{"tone", "capo", "tuning", "uuid"}) if (op.has(f)) song.add(f, op.get(f));
        for (JsonElement e : catalog.getAsJsonArray("songs")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsLong() != songId) continue;
            song.add("songName", c.get("name"));
            song.add("songDns", c.get("url"));
            for (JsonElement a : catalog.getAsJsonArray("artists")) {
                JsonObject artist = a.getAsJsonObject();
                if (artist.get("id").getAsLong() != c.get("artist").getAsLong()) continue;
                JsonObject owner = new JsonObject();
                owner.add("id", artist.get("id"));
                owner.add("name", artist.get("name"));
                owner.add("dns", artist.get("url"));
                owner.addProperty("image", "");
                song.add("artist", owner);
                song.addProperty("apiUrl", "/" + artist.get("url").getAsString() + "/" + c.get("url").getAsString() + "/");
            }
        }
        return song;
    }
}
