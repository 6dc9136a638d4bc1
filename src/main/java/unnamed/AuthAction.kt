/*
 * Enumerates authentication actions; email registration is the only one defined.
 */
package unnamed

enum class AuthAction {
    REGISTER_EMAIL
}
