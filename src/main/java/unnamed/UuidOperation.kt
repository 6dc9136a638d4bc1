/*
 * Pairs an optional uuid with an operation name; toString labels the output Uuid.
 */
package unnamed

data class UuidOperation(val uuid: String?, val operation: String) {
    override fun toString(): String = "Uuid(uuid=$uuid, operation=$operation)"
}
