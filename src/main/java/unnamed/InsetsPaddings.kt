/*
 * Holds one SystemInsets.Type per inset kind, each empty unless given. Status bars are exposed as
 * the SystemInsets override and navigation bars publicly. systemBars merges those two.
 */
package unnamed

internal class InsetsPaddings(
    private val systemGestures: SystemInsets.Type = SystemInsets.Type.empty(),
    val navigationBars: SystemInsets.Type = SystemInsets.Type.empty(),
    override val statusBars: SystemInsets.Type = SystemInsets.Type.empty(),
    private val ime: SystemInsets.Type = SystemInsets.Type.empty(),
    private val displayCutout: SystemInsets.Type = SystemInsets.Type.empty(),
) : SystemInsets {

    // Status bars and navigation bars combined
    private val systemBars = combinedInsetsTypeOf(statusBars, navigationBars)
}
