/*
 * Holds a signed-in user's id, name, image URL, optional email and JWT.
 */
package unnamed

data class UserSession(
    val userId: Long,
    val name: String,
    val imageUrl: String,
    val email: String?,
    val jwt: String,
) {
    override fun toString(): String {
        return "UserCcid(userId=$userId, name=$name, imageUrl=$imageUrl, email=$email, jwt=$jwt)"
    }
}
