/*
 * Provides one shared TypeSystemContext instance that declares no members of its own.
 */
package unnamed

object DelegatingTypeSystemContext : TypeSystemContext
