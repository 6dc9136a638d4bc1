/*
 * Defines four fixed registration status values that carry no data or behaviour.
 */
package unnamed

enum class RegistrationStatus {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
