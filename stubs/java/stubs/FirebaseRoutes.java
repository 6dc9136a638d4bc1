/*
 * Stand-in for Firebase's own servers that the app's remote configuration talks to: the
 * installations service (firebaseinstallations.googleapis.com: a new installation gets its id and
 * an auth token) and Remote Config's fetch (firebaseremoteconfig.googleapis.com, namespace
 * "firebase"): an installation that shows the token it was given gets the parameters of
 * stubs/data/config/remote-config.json, read at each fetch.
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRoutes {
    /** The auth token given to each installation id. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private FirebaseRoutes() {}

    public static void register() {
        StubServer.route("firebaseinstallations.googleapis.com", "/v1/projects/", FirebaseRoutes::createInstallation);
        StubServer.route("firebaseremoteconfig.googleapis.com", "/v1/projects/", FirebaseRoutes::fetch);
    }

    /** POST projects/{project}/installations with the client's own fid: the installation and its auth token. */
    private static StubServer.Response createInstallation(StubServer.Request r) {
        if (!r.method.equals("POST") || !r.path.endsWith("/installations")) return StubServer.Response.notFound();
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        String fid = body.get("fid").getAsString(), token = UUID.randomUUID().toString();
        TOKENS.put(fid, token);
        JsonObject auth = new JsonObject(), o = new JsonObject();
        auth.addProperty("token", token);
        auth.addProperty("expiresIn", "604800s");
        o.addProperty("name", r.path.substring("/v1/".length()) + "/" + fid);
        o.addProperty("fid", fid);
        o.addProperty("refreshToken", UUID.randomUUID().toString());
        o.add("authToken", auth);
        return StubServer.Response.json(o.toString());
    }

    /** POST projects/{number}/namespaces/firebase:fetch: the template's entries, for an installation with its token. */
    private static StubServer.Response fetch(StubServer.Request r) throws Exception {
        if (!r.method.equals("POST") || !r.path.endsWith("/namespaces/firebase:fetch")) return StubServer.Response.notFound();
        String fid = JsonParser.parseString(r.body).getAsJsonObject().get("appInstanceId").getAsString();
        if (!String.valueOf(TOKENS.get(fid)).equals(r.header("X-Goog-Firebase-Installations-Auth")))
            return StubServer.Response.json(401, "{\"error\":{\"code\":401,\"status\":\"UNAUTHENTICATED\"}}");
        JsonObject template = JsonParser.parseString(StubServer.data("config/remote-config.json")).getAsJsonObject(), o = new JsonObject();
        o.add("entries", template.get("parameters"));
        o.addProperty("state", "UPDATE");
        o.addProperty("templateVersion", template.get("version").getAsString());
        return StubServer.Response.json(o.toString());
    }
}
