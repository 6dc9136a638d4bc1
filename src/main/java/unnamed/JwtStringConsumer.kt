/*
 * Callback that saves the given JwtToken's token string into TokenStore's shared instance.
 */
package unnamed

object JwtStringConsumer : (JwtToken) -> Unit {
    override fun invoke(jwtString: JwtToken) {
        TokenStore.instance.saveToken(jwtString.token())
    }
}
