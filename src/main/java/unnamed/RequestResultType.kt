/*
 * Outcome categories for a request: success, server error, no connectivity, or unknown.
 */
package unnamed

enum class RequestResultType {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR;
}
