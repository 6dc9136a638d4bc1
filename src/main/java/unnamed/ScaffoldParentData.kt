/*
 * Holds a mutable, optional alignment, which stays null until it is set.
 */
package unnamed

import androidx.compose.ui.Alignment

data class ScaffoldParentData(var alignment: Alignment? = null)
