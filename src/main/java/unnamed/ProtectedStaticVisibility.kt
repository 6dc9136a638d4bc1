/*
 * Visible visibility that prints as protected with a marker and normalizes to protected.
 */
package unnamed

public object ProtectedStatic : Visibility2(name = "protected_static", isVisible = true) {
    public override val name: String
        get() = "protected/*protected static*/"

    override fun normalize(): Visibility2 = Visibilities.Protected
}
