/*
 * Part of the stand-in for the app's own servers: the accounts service (GraphQL at
 * accounts.example/api/graphql and id.accounts.example/api/graphql/, city suggestions at
 * id.accounts.example/suggests/cities). It keeps the users of stubs/data/account/accounts.json in
 * memory, checks passwords against their salted hashes and hands out signed session tokens.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AccountRoutes {
    private static final byte[] SECRET = "stub-accounts-signing-key".getBytes(StandardCharsets.UTF_8);
    private static final Map<Integer, JsonObject> USERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(2000);
    private static JsonObject data;
    private static String salt;

    private AccountRoutes() {}

    public static void register() throws Exception {
        data = JsonParser.parseString(StubServer.data("account/accounts.json")).getAsJsonObject();
        salt = data.get("salt").getAsString();
        USERS.clear();
        for (JsonElement u : data.getAsJsonArray("users")) USERS.put(u.getAsJsonObject().get("userID").getAsInt(), u.getAsJsonObject().deepCopy());
        StubServer.route("accounts.example", "/api/graphql", AccountRoutes::graphql);
        StubServer.route("id.accounts.example", "/api/graphql", AccountRoutes::graphql);
        StubServer.route("id.accounts.example", "/suggests/cities", AccountRoutes::cities);
        StubServer.route("auth.example", "/api/graphql", AccountRoutes::graphql);
    }

    /** A user as the store keeps it (tests look their changes up here). */
    public static JsonObject user(String email) {
        for (JsonObject u : USERS.values()) if (u.get("email").getAsString().equalsIgnoreCase(email)) return u;
        return null;
    }

    private static StubServer.Response graphql(StubServer.Request req) throws Exception {
        String body = req.body;
        String type = req.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) body = part(body, "payload");
        else if (type == null || !type.startsWith("application/json")) return StubServer.Response.json(415, "{\"error\":\"unsupported media type\"}");
        JsonObject q = JsonParser.parseString(body).getAsJsonObject();
        String op = q.has("operationName") ? q.get("operationName").getAsString() : "";
        JsonObject vars = q.has("variables") && q.get("variables").isJsonObject() ? q.getAsJsonObject("variables") : new JsonObject();
        JsonObject in = vars.has("input") ? vars.getAsJsonObject("input") : new JsonObject();
        JsonObject me = viewer(req.header("Authorization"));
        switch (op) {
            case "Login": {
                String email = str(in, "email"), password = str(in, "password");
                if (email.isEmpty() || password.isEmpty()) return error("sessionToken", "REQUIRED_USER_FIELDS");
                JsonObject u = user(email);
                if (u == null || !u.get("passwordHash").getAsString().equals(hash(password))) return error("sessionToken", "UNAUTHORIZED");
                return ok("sessionToken", object("SessionToken", "token", token(u)));
            }
            case "SocialAuth": {
                for (JsonObject u : USERS.values()) {
                    JsonObject tokens = u.getAsJsonObject("socialTokens");
                    if (tokens != null && tokens.has(str(in, "provider")) && tokens.get(str(in, "provider")).getAsString().equals(str(in, "token")))
                        return ok("authSocial", object("AuthSocial", "jwt", token(u)));
                }
                return error("authSocial", "UNAUTHORIZED");
            }
            case "viewer":
                if (me == null) return error("viewer", "UNAUTHORIZED");
                return ok("viewer", profile(me));
            case "Countries": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("countries")) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.addProperty("__typename", "Country");
                    list.add(o);
                }
                return ok("countries", list);
            }
            case "RecoverPassword":
                return user(str(in, "email")) == null ? error("recoverPassword", "USER_NOT_FOUND") : ok("recoverPassword", mutationPayload("RecoverPassword"));
            case "ResendEmailConfirmation":
                return me == null ? error("resendEmailConfirmation", "UNAUTHORIZED") : ok("resendEmailConfirmation", mutationPayload("ResendEmailConfirmation"));
            case "CancelEmailChange":
                if (me == null) return error("cancelEmailChange", "UNAUTHORIZED");
                me.remove("pendingEmail");
                return ok("cancelEmailChange", mutationPayload("CancelEmailChange"));
            case "ChangePassword": {
                if (me == null) return error("changePassword", "UNAUTHORIZED");
                String password = str(in, "newPassword");
                if (!password.equals(str(in, "confirmPassword"))) return error("changePassword", "INVALID_PASSWORD_CONFIRMATION");
                if (password.length() < 6) return error("changePassword", "INVALID_PASSWORD_SIZE");
                if (!me.get("passwordHash").getAsString().equals(hash(str(in, "oldPassword")))) return error("changePassword", "INVALID_USER_PASSWORD");
                me.addProperty("passwordHash", hash(password));
                return ok("changePassword", mutationPayload("ChangePassword"));
            }
            case "RemoveAccount":
                if (me == null) return error("removeAccount", "UNAUTHORIZED");
                if (!me.get("passwordHash").getAsString().equals(hash(str(in, "password")))) return error("removeAccount", "INVALID_USER_PASSWORD");
                USERS.remove(me.get("userID").getAsInt());
                return ok("removeAccount", mutationPayload("RemoveAccount"));
            case "UpdateUser": {
                if (me == null) return error("updateUser", "UNAUTHORIZED");
                String email = str(in, "email");
                if (!email.isEmpty() && !email.equalsIgnoreCase(me.get("email").getAsString())) {
                    if (user(email) != null) return error("updateUser", "DUPLICATED_EMAIL");
                    if (!me.get("passwordHash").getAsString().equals(hash(str(in, "password")))) return error("updateUser", "INVALID_USER_PASSWORD");
                    me.addProperty("pendingEmail", email);
                }
                if (!str(in, "name").isEmpty()) me.addProperty("name", str(in, "name"));
                if (in.has("cityId")) city(me, in.get("cityId").getAsInt());
                if (in.has("year")) birthdate(me, in);
                JsonObject payload = mutationPayload("UpdateUserPayload");
                payload.add("user", profile(me));
                return ok("updateUser", payload);
            }
            case "UpdatePictureAndCover": {
                if (me == null) return error("updatePictureAndCover", "UNAUTHORIZED");
                String base = "//static.example/" + me.get("id").getAsString();
                if (req.body.contains("name=\"pic\"")) me.addProperty("avatarUrl", base + "/avatar-" + NEXT_ID.incrementAndGet() + ".jpg");
                JsonObject result = mutationPayload("UpdatePictureAndCover");
                result.add("user", profile(me));
                JsonObject d = new JsonObject();
                d.addProperty("updatePictureAndCover", result.toString());
                JsonObject root = new JsonObject();
                root.add("data", d);
                return StubServer.Response.json(root.toString());
            }
            case "CreateUser":
                return createUser(in, req);
            default:
                return error(op, "EMPTY_OPERATION");
        }
    }

    private static StubServer.Response createUser(JsonObject in, StubServer.Request req) throws Exception {
        String email = str(in, "email"), name = str(in, "name"), password = str(in, "password");
        if (email.isEmpty() || name.isEmpty() || password.isEmpty()) return error("createUser", "REQUIRED_USER_FIELDS");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error("createUser", "INVALID_EMAIL");
        if (password.length() < 6) return error("createUser", "INVALID_PASSWORD_SIZE");
        if (user(email) != null) return error("createUser", "DUPLICATED_EMAIL");
        JsonObject u = new JsonObject();
        int id = NEXT_ID.incrementAndGet();
        u.addProperty("userID", id);
        u.addProperty("id", "u-" + id);
        u.addProperty("name", name);
        u.addProperty("email", email);
        u.addProperty("passwordHash", hash(password));
        birthdate(u, in);
        u.addProperty("countryID", num(in, "countryID"));
        for (JsonElement c : data.getAsJsonArray("countries"))
            if (c.getAsJsonObject().get("id").getAsInt() == num(in, "countryID")) u.addProperty("countryName", c.getAsJsonObject().get("name").getAsString());
        if (!u.has("countryName")) return error("createUser", "REQUIRED_USER_FIELDS");
        if (in.has("cityID") && !in.get("cityID").isJsonNull()) city(u, in.get("cityID").getAsInt());
        String type = req.header("Content-Type");
        u.addProperty("avatarUrl", type != null && type.startsWith("multipart/") && req.body.contains("name=\"pic\"") ? "//static.example/avatar/u-" + id + ".jpg" : "");
        u.addProperty("verified", false);
        USERS.put(id, u);
        JsonObject result = new JsonObject();
        result.addProperty("jwtToken", token(u));
        result.addProperty("clientMutationId", str(in, "clientMutationId"));
        result.add("user", profile(u));
        JsonObject d = new JsonObject();
        // The app reads createUser as a JSON string of its own.
        d.addProperty("createUser", result.toString());
        JsonObject root = new JsonObject();
        root.add("data", d);
        return StubServer.Response.json(root.toString());
    }

    private static StubServer.Response cities(StubServer.Request req) {
        String q = fold(req.query.getOrDefault("q", ""));
        JsonArray list = new JsonArray();
        if (!q.isEmpty())
            for (JsonElement c : data.getAsJsonArray("cities"))
                if (fold(c.getAsJsonObject().get("name").getAsString()).startsWith(q)) list.add(c);
        return StubServer.Response.json(list.toString());
    }

    /** The birth date as the accounts service answers it, a timestamp (the app reads the date before its "T"). */
    private static void birthdate(JsonObject u, JsonObject in) {
        u.addProperty("birthdate", String.format("%04d-%02d-%02dT00:00:00", num(in, "year"), num(in, "month"), num(in, "day")));
    }

    private static void city(JsonObject u, int cityId) {
        for (JsonElement c : data.getAsJsonArray("cities")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("id").getAsInt() != cityId) continue;
            u.addProperty("cityID", cityId);
            u.addProperty("cityName", o.get("name").getAsString());
            u.addProperty("stateID", o.get("id_state").getAsInt());
            u.addProperty("stateInitials", o.get("acronym").getAsString());
        }
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("__typename", "User");
        for (String k : new String[]{"userID", "avatarUrl", "birthdate", "cityID", "cityName", "countryID", "countryName", "email", "id", "name", "stateID", "stateInitials", "pendingEmail", "verified"})
            p.add(k, u.has(k) ? u.get(k) : null);
        p.addProperty("passwordDefined", true);
        p.add("cover", null);
        return p;
    }

    /** A signed token (JWT, HS256) naming the user. */
    static String token(JsonObject u) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = b64.encodeToString(("{\"sub\":" + u.get("userID").getAsInt() + ",\"email\":\"" + u.get("email").getAsString() + "\"}").getBytes(StandardCharsets.UTF_8));
        return head + "." + claims + "." + b64.encodeToString(sign(head + "." + claims));
    }

    /** The user a "Bearer <token>" header names, when its signature holds. */
    static JsonObject viewer(String authorization) throws Exception {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] p = authorization.substring(7).split("\\.");
        if (p.length != 3 || !MessageDigest.isEqual(Base64.getUrlDecoder().decode(p[2]), sign(p[0] + "." + p[1]))) return null;
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return USERS.get(claims.get("sub").getAsInt());
    }

    private static byte[] sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String password) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static StubServer.Response ok(String field, JsonElement value) {
        JsonObject d = new JsonObject();
        d.add(field, value);
        JsonObject root = new JsonObject();
        root.add("data", d);
        return StubServer.Response.json(root.toString());
    }

    private static StubServer.Response error(String field, String code) {
        JsonObject d = new JsonObject();
        d.add(field, null);
        JsonObject ext = new JsonObject();
        ext.addProperty("code", code);
        JsonObject e = new JsonObject();
        e.addProperty("message", code);
        e.add("extensions", ext);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject root = new JsonObject();
        root.add("data", d);
        root.add("errors", errors);
        return StubServer.Response.json(root.toString());
    }

    private static JsonObject object(String typename, String field, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", typename);
        o.addProperty(field, value);
        return o;
    }

    private static JsonObject mutationPayload(String typename) {
        return object(typename, "clientMutationId", "");
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    /** The text of one part of a multipart/form-data body. */
    private static String part(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) return "{}";
        int start = body.indexOf("\r\n\r\n", at) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }
}
