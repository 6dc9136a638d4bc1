package unnamed

/** Turns a sign-in result into the calls of a RequestCallback. */
object RequestCallbackAdapter {
    fun adapt(callback: RequestCallback): (SignInResult) -> Unit = { result ->
        when (result) {
            is SignInResult.Success -> callback.onMessage(result.authorizationCode, result.idToken)
            is SignInResult.Failure -> callback.onError(result.error)
            SignInResult.Empty -> callback.onComplete()
        }
    }
}
