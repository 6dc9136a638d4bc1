/*
 * Part of the stand-in for the app's own servers: the songbooks (users' lists) of the list endpoints,
 * kept in memory from stubs/data/lists/songbooks.json. A shared songbook is served by id when it is
 * public (403 when private, 404 when unknown); "all" gives the songbooks of a user.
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

    private static StubServer.Response all(StubServer.Request request) throws Exception {
        String user = request.query.getOrDefault("user", "demo");
        JsonArray mine = new JsonArray();
        for (JsonElement e : store()) if (e.getAsJsonObject().get("owner").getAsString().equals(user)) mine.add(e);
        return StubServer.Response.json(mine.toString());
    }
}
