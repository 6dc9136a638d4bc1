package stubs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

/**
 * Stand-in for the sign-in providers' own screens (Google's account picker, Facebook's login
 * page, Apple's sign-in page): answers the screen the app started with what the provider hands back when a user of the
 * stub data (stubs/data/account/accounts.json) signs in there, a token the accounts service knows.
 */
public final class SignInProviders {
    private SignInProviders() {}

    /** The token the provider ("GPLUS", "FACEBOOK", "APPLE") gives the user with this e-mail. */
    public static String token(String provider, String email) throws Exception {
        JsonObject data = JsonParser.parseString(StubServer.data("account/accounts.json")).getAsJsonObject();
        for (com.google.gson.JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("email").getAsString().equals(email)) return u.getAsJsonObject("socialTokens").get(provider).getAsString();
        }
        throw new IllegalArgumentException("no user " + email);
    }

    /** Google's sign-in screen's result: the signed-in account with its id token. */
    public static Intent google(String email) throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("id", email);
        account.addProperty("tokenId", token("GPLUS", email));
        account.addProperty("email", email);
        account.addProperty("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        account.addProperty("obfuscatedIdentifier", email);
        account.add("grantedScopes", new com.google.gson.JsonArray());
        return new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString()))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** Facebook's login screen's result for the login request it was started with. */
    public static Intent facebook(Intent started, String email) throws Exception {
        Bundle extras = started.getBundleExtra("com.facebook.LoginFragment:Request");
        extras.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = extras.getParcelable("request");
        AccessToken token = new AccessToken(token("FACEBOOK", email), request.getApplicationId(), email,
                request.getPermissions(), Collections.emptyList(), Collections.emptyList(), AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 3_600_000L), new Date(), new Date(System.currentTimeMillis() + 3_600_000L), "facebook");
        return new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token));
    }

    /** Where Apple's sign-in page (opened at authorizeUrl) sends the browser once the user signs in: the redirect with a code and id token. */
    public static String apple(String authorizeUrl, String email) throws Exception {
        Uri page = Uri.parse(authorizeUrl);
        return Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
                .appendQueryParameter("code", UUID.randomUUID().toString())
                .appendQueryParameter("id_token", token("APPLE", email))
                .appendQueryParameter("state", page.getQueryParameter("state")).build().toString();
    }
}
