/*
 * Stand-in for the contribution and video search servers: the YouTube Data API search and videos
 * calls (api.example/youtube/v3/) over stubs/data/contrib/videos.json.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ContribRoutes {
    private ContribRoutes() {}

    public static void register() {
        StubServer.route("api.example", "/youtube/v3/search", ContribRoutes::searchVideos);
        StubServer.route("api.example", "/youtube/v3/videos", ContribRoutes::videoStatistics);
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
