/*
 * Lists three retention levels: RUNTIME, BINARY and SOURCE.
 */
package unnamed

public enum class Retention2 {
    RUNTIME,
    BINARY,
    SOURCE;
}
