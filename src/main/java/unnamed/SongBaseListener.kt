/*
 * Declares SongBaseListener, a BaseListener subtype that adds no members.
 */
package unnamed

internal interface SongBaseListener : BaseListener
