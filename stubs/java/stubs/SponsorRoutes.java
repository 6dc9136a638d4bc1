/*
 * Part of the stand-in for the app's own servers: the sponsor API at api.example/v3/sponsor. It
 * links the purchase tokens of stubs/data/account/sponsors.json to the signed-in account (a token
 * already linked to another account is refused with both accounts unless the request confirms the
 * move) and answers YouTube channel
 * membership checks. Like a licence server, it refuses the app's Pro checks: no purchase or channel
 * is valid (sponsor/validate) and no account is sponsored (sponsor/status).
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class SponsorRoutes {
    private static JsonObject data;
    public static final java.util.Map<String, String> OFFERS_SEEN = new java.util.concurrent.ConcurrentHashMap<>();

    private SponsorRoutes() {}

    public static void register() throws Exception {
        data = JsonParser.parseString(StubServer.data("account/sponsors.json")).getAsJsonObject();
        StubServer.route("api.example", "/v3/sponsor", SponsorRoutes::sponsor);
        StubServer.route("api.example", "/v3/subscriptions/interstitial", req -> {
            String id = req.header("X-Authorization");
            if (id == null || id.isEmpty()) return StubServer.Response.json(401, "{\"error\":\"unauthorized\"}");
            OFFERS_SEEN.put(id, JsonParser.parseString(req.body).getAsJsonObject().get("promotionalRange").getAsString());
            return new StubServer.Response(204, "application/json", new byte[0]);
        });
    }

    private static StubServer.Response sponsor(StubServer.Request req) throws Exception {
        JsonObject me = AccountRoutes.viewer("Bearer " + req.header("X-Authorization"));
        if (req.path.startsWith("/v3/sponsor/youtube/")) {
            for (JsonElement id : data.getAsJsonArray("youtubeMembers"))
                if (me != null && req.path.endsWith("/" + id.getAsString())) return StubServer.Response.json("{}");
            return StubServer.Response.notFound();
        }
        // The Pro checks (a purchase's validity, the account's sponsorship) always refuse: no stand-in makes the app paid.
        if (req.path.startsWith("/v3/sponsor/validate")) return StubServer.Response.json("{\"valid\":false}");
        if (me == null) return StubServer.Response.json(401, "{\"error\":\"unauthorized\"}");
        if (req.path.startsWith("/v3/sponsor/status")) return StubServer.Response.notFound();
        JsonObject body = JsonParser.parseString(req.body).getAsJsonObject();
        String token = body.get("token").getAsString();
        // A confirmed request moves a purchase linked to another account to this one.
        boolean confirmed = body.has("confirmed") && body.get("confirmed").getAsBoolean();
        for (JsonElement p : data.getAsJsonArray("purchases")) {
            JsonObject purchase = p.getAsJsonObject();
            if (!purchase.get("token").getAsString().equals(token)) continue;
            int userId = me.get("userID").getAsInt();
            if (!confirmed && !purchase.get("userID").isJsonNull() && purchase.get("userID").getAsInt() != userId) {
                JsonObject linked = new JsonObject();
                linked.addProperty("error", "already_linked");
                linked.add("new", account(me));
                for (String email : new String[]{"ana@mail.example", "bruno@mail.example"}) {
                    JsonObject other = AccountRoutes.user(email);
                    if (other != null && other.get("userID").getAsInt() == purchase.get("userID").getAsInt()) linked.add("old", account(other));
                }
                return StubServer.Response.json(409, linked.toString());
            }
            purchase.addProperty("userID", userId);
            return new StubServer.Response(204, "application/json", new byte[0]);
        }
        return StubServer.Response.json(400, "{\"error\":\"unknown purchase\"}");
    }

    private static JsonObject account(JsonObject user) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", user.get("userID").getAsString());
        a.addProperty("email", user.get("email").getAsString());
        a.addProperty("name", user.get("name").getAsString());
        a.addProperty("loginType", "ccid");
        return a;
    }
}
