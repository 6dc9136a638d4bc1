/*
 * Extends DeclarationContainer with access to the runtime Class its implementer targets.
 */
package unnamed

interface TargetClassProvider : DeclarationContainer {
    fun getTargetClass(): Class<*>
}
