/*
 * Subclasses the login handler base, passing the request's application id and nonce along with
 * fixed numeric values.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.facebook.login.LoginClient

class LoginHandler(context: Context, request: LoginClient.Request) :
    LoginHandlerBase(
        context,
        65536,
        65537,
        20121101,
        request.applicationId,
        request.nonce
    ) {

    override fun onResultBundle(data: Bundle) {
    }
}
