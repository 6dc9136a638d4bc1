/*
 * Names the categories an API failure can be reported as.
 */
package unnamed

enum class ApiErrorType {
    NO_CONNECTION,
    CANCELED,
    REDIRECTION_ERROR,
    CLIENT_ERROR,
    SERVER_ERROR,
    EMPTY_RESPONSE,
    MALFORMED_JSON,
    GENERIC_API_ERROR,
    OBJECT_VALIDATOR
}
