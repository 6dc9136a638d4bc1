/*
 * Reads one field's value, typed by the caller, from a record set.
 */
package unnamed

interface RecordFieldResolver<R> {
    fun <T> resolve(recordSet: R, field: ResponseField): T?
}
