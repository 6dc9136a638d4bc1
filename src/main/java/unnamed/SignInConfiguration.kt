package unnamed

/** What a Sign in with Apple request asks for. */
class SignInConfiguration private constructor(val clientId: String, val redirectUri: String, val scope: String, val responseType: String) {

    enum class Scope(val value: String) { ALL("name email") }

    enum class ResponseType(val value: String) { ALL("code id_token") }

    class Builder {
        private var clientId = ""
        private var redirectUri = ""
        private var scope = Scope.ALL
        private var responseType = ResponseType.ALL

        fun clientId(clientId: String) = apply { this.clientId = clientId }
        fun redirectUri(redirectUri: String) = apply { this.redirectUri = redirectUri }
        fun scope(scope: Scope) = apply { this.scope = scope }
        fun responseType(responseType: ResponseType) = apply { this.responseType = responseType }
        fun build() = SignInConfiguration(clientId, redirectUri, scope.value, responseType.value)
    }
}
