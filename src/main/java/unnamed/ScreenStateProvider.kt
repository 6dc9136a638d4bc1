/*
 * Combines TypeDescriptor and Stateful and adds a read-only state of type Child.
 */
package unnamed

interface ScreenStateProvider : TypeDescriptor, Stateful {

    val state: Child
}
