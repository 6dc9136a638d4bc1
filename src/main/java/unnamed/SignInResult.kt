/*
 * Sign-in outcome: success with code and token, failure with its error, or empty.
 */
package unnamed

sealed class SignInResult {
    data class Success(val authorizationCode: String, val idToken: String) : SignInResult()
    data class Failure(val error: Throwable) : SignInResult()
    object Empty : SignInResult()
}
