/*
 * Open subclass of FlExtensionBase that adds nothing, so it can be extended further.
 */
package unnamed

open class FlExtension : FlExtensionBase() {

}
