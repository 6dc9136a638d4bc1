/*
 * Extends BaseQuery without declaring any members of its own.
 */
package unnamed

interface ScopedMarker : BaseQuery
