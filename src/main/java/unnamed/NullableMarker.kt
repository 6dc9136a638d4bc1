/*
 * Extends TypeMarker with one query reporting whether the marker is marked nullable.
 */
package unnamed

interface NullableMarker : TypeMarker {

    fun isMarkedNullable(): Boolean
}
